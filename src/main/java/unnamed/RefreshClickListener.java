/*
 * Click handler that asks the content view to reload its content by calling refresh().
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
    private ContentShowView contentView;

    public RefreshClickListener(ContentShowView paramContentShowView) {
        this.contentView = paramContentShowView;
    }

    @Override
    public final void onClick(View paramView) {
        this.contentView.refresh();
    }
}
