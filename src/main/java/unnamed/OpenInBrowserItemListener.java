/*
 * Options-menu handler that opens the content view's web URL in another app through an ACTION_VIEW
 * intent. It does nothing when the URL is null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client666223.view.ContentShowView;

public final class OpenInBrowserItemListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public OpenInBrowserItemListener(ContentShowView paramContentShowView) {
        this.contentView = paramContentShowView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem paramMenuItem) {
        // Only null is skipped, and an empty string still goes to Uri.parse. If no activity
        // handles the URI, startActivity throws ActivityNotFoundException.
        if (this.contentView.webUrl != null) {
            Intent localIntent = new Intent("android.intent.action.VIEW");
            localIntent.setData(Uri.parse(this.contentView.webUrl));
            this.contentView.context.startActivity(localIntent);
        }
        return false;
    }
}
