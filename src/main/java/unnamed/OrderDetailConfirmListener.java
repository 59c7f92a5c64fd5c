package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopOrderDetailPage;

/**
 * Launches the action item passed in at construction. The third launch argument is always null.
 */
public final class OrderDetailConfirmListener implements View.OnClickListener {
	private WeShopOrderDetailPage page;
    private ActionItem action;

    public OrderDetailConfirmListener(WeShopOrderDetailPage orderDetailPage, ActionItem actionItem) {
        this.page = orderDetailPage;
        this.action = actionItem;
    }

    public final void onClick(View v) {
        ActivityLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), this.action, null);
    }
}
