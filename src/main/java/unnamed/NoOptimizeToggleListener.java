/*
 * Options-menu handler that toggles the NoOptimize setting in the htmlshow preferences between 0
 * and 1 and retitles the item. It then reloads the content from page 1 by running the view's
 * loadContent task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.ContentShowView;

public final class NoOptimizeToggleListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public NoOptimizeToggleListener(ContentShowView paramContentShowView) {
        this.contentView = paramContentShowView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem paramMenuItem) {
        SharedPreferences localSharedPreferences = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
        // (stored + 1) % 2 flips 0 to 1 and 1 to 0. A missing key counts as 0, so the first click
        // stores 1.
        int i = (1 + localSharedPreferences.getInt("NoOptimize", 0)) % 2;
        localEditor.putInt("NoOptimize", i);
        localEditor.commit();
        // 0 means optimizing is back on, so the title offers optimizeContent. 1 shows
        // noOptimizeContent.
        if (i == 0) {
            paramMenuItem.setTitle(this.contentView.context.getString(R.string.optimizeContent));
        } else {
            paramMenuItem.setTitle(this.contentView.context.getString(R.string.noOptimizeContent));
        }
        // Page 1 makes the reload rebuild the content from the start with the new setting.
        this.contentView.CurrentPage = 1;
        new Thread(this.contentView.loadContent).start();
        return false;
    }
}
