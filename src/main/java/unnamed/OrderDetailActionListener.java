/*
 * On click, hands the action item given at construction to ActivityLauncher with the detail page's
 * activity and a null third argument, so each button launches its own action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopOrderDetailPage;

public final class OrderDetailActionListener implements View.OnClickListener {
	private ActionItem action;
    private WeShopOrderDetailPage page;

    public OrderDetailActionListener(WeShopOrderDetailPage page, ActionItem actionItem) {
        this.page = page;
        this.action = actionItem;
    }

    public final void onClick(View v) {
        ActivityLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), this.action, null);
    }
}
