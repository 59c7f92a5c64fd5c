/*
 * Watches a goods row's count field. After each edit it parses the text into that row's CartItem
 * and asks the cart view to recompute the totals.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client666223.view.WeShopOrderCartView;

/** A count typed into a goods row becomes the row's count, and the totals follow. */
final class CartItemTextWatcher implements TextWatcher {
	private OrderCartAdapter adapter;
	private CartItem item;

	CartItemTextWatcher(OrderCartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public final void afterTextChanged(Editable s) {
		// Empty text is ignored, so clearing the field to retype keeps the old count. Text that
		// already matches the count, such as "3" for a count of 3, causes no update.
		if (s.length() == 0 || String.valueOf(this.item.count).equals(s.toString()))
			return;
		// A number too long for a count is not taken, and the count stays as it was.
		try {
			this.item.count = Integer.parseInt(s.toString());
		} catch (NumberFormatException e) {
			return;
		}
		// Totals are recomputed only after the count has actually changed.
		WeShopOrderCartView.updateTotals(this.adapter.cartView);
	}
}
