/*
 * Click handler that delegates to the content view's forward() method, the counterpart of the back
 * handling in BackButtonListener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
    private ContentShowView contentView;

    public ForwardClickListener(ContentShowView paramContentShowView) {
        this.contentView = paramContentShowView;
    }

    @Override
    public final void onClick(View paramView) {
        this.contentView.forward();
    }
}
