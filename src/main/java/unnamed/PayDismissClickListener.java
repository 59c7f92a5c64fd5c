/*
 * Closes the dialog and finishes the payment list screen, returning the pay request's uiControl
 * value as the activity's result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.PaylistActivity;

public final class PayDismissClickListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;
	
	public PayDismissClickListener(PaylistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.payInfo.uiControl);
		activity.finish();
	}
}
