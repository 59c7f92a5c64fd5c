/*
 * Swaps the coupon list for the empty view; the list loader posts it when the request succeeds but
 * returns no available coupons.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.MyCouponActivity;

final class CouponListEmptyRunnable implements Runnable {
	private CouponListLoader owner;
	
	CouponListEmptyRunnable(CouponListLoader owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
    	MyCouponActivity.getListView(owner.activity).setVisibility(View.GONE);
    	MyCouponActivity.getEmptyView(owner.activity).setVisibility(View.VISIBLE);
	}
}
