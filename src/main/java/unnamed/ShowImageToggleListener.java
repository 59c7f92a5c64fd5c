/*
 * Options-menu handler that toggles the ShowImg setting in the htmlshow preferences between 0 and
 * 1 and retitles the item. It then reloads the content from page 1 by running the view's
 * loadContent task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.ContentShowView;

public final class ShowImageToggleListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public ShowImageToggleListener(ContentShowView paramContentShowView) {
        this.contentView = paramContentShowView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem paramMenuItem) {
        SharedPreferences localSharedPreferences = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
        // ShowImg defaults to 1 when absent, so the first click stores (1 + 1) % 2 = 0, and later
        // clicks alternate between 1 and 0.
        int i = (1 + localSharedPreferences.getInt("ShowImg", 1)) % 2;
        localEditor.putInt("ShowImg", i);
        localEditor.commit();
        // 0 means images are now off, so the title offers showImage. 1 offers hideImage.
        if (i == 0) {
            paramMenuItem.setTitle(this.contentView.context.getString(R.string.showImage));
        } else {
            paramMenuItem.setTitle(this.contentView.context.getString(R.string.hideImage));
        }
        // Starting again from page 1 rebuilds the content under the new image setting.
        this.contentView.CurrentPage = 1;
        new Thread(this.contentView.loadContent).start();
        return false;
    }
}
