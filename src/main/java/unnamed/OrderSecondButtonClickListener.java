/*
 * Keeps the adapter and one order item; a click passes the item's action at index 1 to
 * ActivityLauncher.open with the adapter's activity and the fixed argument 1.
 */
package unnamed;

import android.view.View;

/** A goods row's second button in the order detail: runs its second action for a result. */
public final class OrderSecondButtonClickListener implements View.OnClickListener {
	private WeShopOrderDetailAdapter adapter;
	private OrderItem item;

	OrderSecondButtonClickListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		// Needs at least two actions; with fewer, get(1) throws IndexOutOfBoundsException.
		ActivityLauncher.open(this.adapter.activity, (ActionItem) this.item.actions.get(1), null, 1, null, null);
	}
}
