/*
 * Finishes a successful coupon draw by closing the progress dialog and passing the response's data
 * to the activity, which shows the drawn coupon.
 */
package unnamed;

import cn.zhui.client666223.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {
	private CouponDrawTask owner;
	private DrawCouponResponse result;
	
	CouponDrawSuccessRunnable(CouponDrawTask owner, DrawCouponResponse result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(owner.activity).dismiss();
    	MyCouponActivity.showDrawResult(owner.activity, result.data);
	}
}
