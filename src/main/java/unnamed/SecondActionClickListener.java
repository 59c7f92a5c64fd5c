/*
 * Builds the confirm dialog from the order's second action, so the order needs at least two
 * actions or get(1) throws. The question is the action title with "?" appended; for example,
 * "Cancel" becomes "Cancel?". OK hands over to SecondActionConfirmListener, and cancel goes to
 * MyOrderDismissListener for the order view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client666223.R;

/** An order's second button: asks to confirm its second action (SecondActionConfirmListener runs it). */
public final class SecondActionClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final OrderGroup order;

	SecondActionClickListener(OrderAdapter adapter, OrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(this.adapter.activity).setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.alert_title).setMessage(((ActionItem) this.order.actions.get(1)).title + "?")
				.setPositiveButton(android.R.string.ok, new SecondActionConfirmListener(this))
				.setNegativeButton(R.string.cancel, new MyOrderDismissListener(this.adapter.orderView)).show();
	}
}
