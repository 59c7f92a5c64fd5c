/*
 * Options-menu handler that flips the NightMode flag stored in the htmlshow preferences and
 * retitles the item. It then reloads the content from page 1 by running the view's loadContent
 * task on a new thread. It returns false, so the click is not marked as consumed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.ContentShowView;

public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public NightModeToggleListener(ContentShowView paramContentShowView) {
        this.contentView = paramContentShowView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem paramMenuItem) {
        SharedPreferences localSharedPreferences = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
        // A missing key counts as false, so the first click turns night mode on.
        boolean i = localSharedPreferences.getBoolean("NightMode", false);
        localEditor.putBoolean("NightMode", !i);
        localEditor.commit();
        // i holds the value before the flip. Turning night mode on (i false) shows the nightMode
        // string, and turning it off shows normalMode.
        if (!i) {
            paramMenuItem.setTitle(this.contentView.context.getString(R.string.nightMode));
        } else {
            paramMenuItem.setTitle(this.contentView.context.getString(R.string.normalMode));
        }
        // Going back to page 1 makes the reload start from a fresh HTML buffer instead of
        // extending the current one.
        this.contentView.CurrentPage = 1;
        new Thread(this.contentView.loadContent).start();
        return false;
    }
}
