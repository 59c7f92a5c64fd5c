/*
 * Options-menu item handler that closes the hosting activity's options menu and returns false, so
 * the click is not marked as consumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client666223.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public CloseMenuListener(ContentShowView paramContentShowView) {
        this.contentView = paramContentShowView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem paramMenuItem) {
        this.contentView.context.closeOptionsMenu();
        return false;
    }
}
