/*
 * Launches the order's first action with the callback that WeShopMyOrderView gives for the
 * adapter's orderView. It reads actions.get(0), so the button needs an order with at least one
 * action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopMyOrderView;

/** An order's first button: runs its first action, whose result reloads the orders. */
public final class FirstActionClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final OrderGroup order;

	FirstActionClickListener(OrderAdapter adapter, OrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	public final void onClick(View v) {
		ActivityLauncher.launchAction(this.adapter.activity, (ActionItem) this.order.actions.get(0),
				WeShopMyOrderView.getResultCallback(this.adapter.orderView), null, null);
	}
}
