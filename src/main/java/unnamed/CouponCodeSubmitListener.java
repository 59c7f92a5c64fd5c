/*
 * Handles the submit button of the coupon-code dialog: an entered code is passed to the activity's
 * coupon drawing, and the dialog is closed whether or not a code was entered.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client666223.MyCouponActivity;

public final class CouponCodeSubmitListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private EditText input;
	private Dialog dialog;
	
	public CouponCodeSubmitListener(MyCouponActivity activity, EditText input, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		if (input.getText().length() > 0 && !input.getText().equals("")) {
			MyCouponActivity.drawCoupon(activity, input.getText().toString());
		}
		dialog.dismiss();
	}
}
