/*
 * Click handler that opens ShareActivity for one piece of content. It passes the action item under
 * the extra "ActionItem" and the page title under "Title".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.ShareActivity;
import cn.zhui.client666223.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {
    private ContentShowView contentView;
    private ActionItem item;
    private HtmlPage info;

    public ShareClickListener(ContentShowView paramContentShowView,
                              ActionItem paramActionItem, HtmlPage paramHtmlPage) {
        this.contentView = paramContentShowView;
        this.item = paramActionItem;
        this.info = paramHtmlPage;
    }

    @Override
    public final void onClick(View paramView) {
        Intent localIntent = new Intent(this.contentView.context,
                ShareActivity.class);
        // The item and page are fixed when the listener is built, so the share uses those objects
        // and not whatever page the view shows later.
        localIntent.putExtra("ActionItem", this.item);
        localIntent.putExtra("Title", this.info.title);
        this.contentView.context.startActivity(localIntent);
    }
}
