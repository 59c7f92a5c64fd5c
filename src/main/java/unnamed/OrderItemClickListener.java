/*
 * Each constructor fills only one of order and product, and onClick branches on whether order is
 * null. The order branch builds an ActionItem of type ORDER_DETAIL titled with the order's title
 * and starts BaseActivity for a result, with both the item and the whole order as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.BaseActivity;

/** A row of my orders opens the order's detail; a goods row of the detail opens the goods' page. */
public final class OrderItemClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private OrderGroup order;
	private ActionItem product;

	OrderItemClickListener(OrderAdapter adapter, OrderGroup order) {
		this.activity = adapter.activity;
		this.order = order;
	}

	OrderItemClickListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
		this.activity = adapter.activity;
		this.product = item.product;
	}

	public final void onClick(View v) {
		// Null only for listeners made by the detail-adapter constructor, which set product
		// instead.
		if (this.order == null) {
			ActivityLauncher.launch(this.activity, this.product, null);
			return;
		}
		ActionItem item = new ActionItem();
		item.actionType = ActionType.ORDER_DETAIL;
		item.title = this.order.title;
		this.activity.startActivityForResult(new Intent(this.activity, BaseActivity.class).putExtra("ActionItem", item)
				.putExtra("Order", this.order), 60234);
	}
}
