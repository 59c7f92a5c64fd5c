/*
 * Ties a remark field to its shop's OrderRemark by copying the field's full text after every edit,
 * an empty field included.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** What is typed as a shop's remark is kept as that shop's remark. */
public final class CartRemarkTextWatcher implements TextWatcher {
	private OrderRemark remark;

	public CartRemarkTextWatcher(OrderRemark remark) {
		this.remark = remark;
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public final void afterTextChanged(Editable s) {
		this.remark.remark = s.toString();
	}
}
