/*
 * A dialog's cancel button: a tap dismisses the dialog it was given, and the activity passed in is
 * not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client666223.MyCouponActivity;

/**
 * Only dismisses the dialog it was given.
 */
public final class CouponCodeCancelClickListener implements View.OnClickListener {
	private Dialog dialog;
	
	public CouponCodeCancelClickListener(MyCouponActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
