/*
 * Hides the list and shows the empty view; the page loader posts it when a successful request
 * leaves the activity's coupon list null or empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.MyCouponActivity;

final class CouponPageEmptyRunnable implements Runnable {
	private CouponPageLoader owner;
	
	CouponPageEmptyRunnable(CouponPageLoader owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
    	MyCouponActivity.getListView(owner.activity).setVisibility(View.GONE);
    	MyCouponActivity.getEmptyView(owner.activity).setVisibility(View.VISIBLE);
	}
}
