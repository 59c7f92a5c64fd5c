/*
 * On click, marks the second action of the loaded detail (index 1) as disabled and launches it
 * through ActivityLauncher. The action list must hold at least two items.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopOrderDetailPage;

public final class OrderDetailSecondaryListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;

    public OrderDetailSecondaryListener(WeShopOrderDetailPage orderDetailPage) {
        this.page = orderDetailPage;
    }

    public final void onClick(View v) {
        ((ActionItem) WeShopOrderDetailPage.getDetailResult(this.page).actions.get(1)).enabled = false;
        ActivityLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), (ActionItem) WeShopOrderDetailPage.getDetailResult(this.page).actions.get(1), null);
    }
}
