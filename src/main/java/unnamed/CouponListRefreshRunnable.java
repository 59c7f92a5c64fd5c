/*
 * Asks the activity to refresh its coupon list once the page loader has updated the shared
 * coupons.
 */
package unnamed;

import cn.zhui.client666223.MyCouponActivity;

final class CouponListRefreshRunnable implements Runnable {
	private CouponPageLoader owner;
	
	CouponListRefreshRunnable(CouponPageLoader owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.refreshList(owner.activity);
	}
}
