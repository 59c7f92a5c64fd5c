/*
 * Reports a failed coupon draw: posted by the draw task, it closes the activity's progress dialog
 * and shows the response's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.MyCouponActivity;

final class CouponDrawFailureRunnable implements Runnable {
	private CouponDrawTask owner;
	private DrawCouponResponse result;
	
	CouponDrawFailureRunnable(CouponDrawTask owner, DrawCouponResponse result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(owner.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(owner.activity), result.status.message, Toast.LENGTH_SHORT).show();
	}
}
