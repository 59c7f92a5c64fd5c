/*
 * Wraps the activity's coupon loading as a Runnable, so it runs wherever the runnable is posted or
 * started.
 */
package unnamed;

import cn.zhui.client666223.MyCouponActivity;

public final class CouponRefreshRunnable implements Runnable {
	private MyCouponActivity activity;
	
	public CouponRefreshRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.loadCoupons(activity);
	}
}
