/*
 * Keeps the adapter and one order item; a click passes the item's action at index 0 to
 * ActivityLauncher.open with the adapter's activity and the fixed argument 1.
 */
package unnamed;

import android.view.View;

/** A goods row's first button in the order detail: runs its first action for a result. */
public final class OrderFirstButtonClickListener implements View.OnClickListener {
	private WeShopOrderDetailAdapter adapter;
	private OrderItem item;

	OrderFirstButtonClickListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		// Needs at least one action; on an empty list get(0) throws IndexOutOfBoundsException.
		ActivityLauncher.open(this.adapter.activity, (ActionItem) this.item.actions.get(0), null, 1, null, null);
	}
}
