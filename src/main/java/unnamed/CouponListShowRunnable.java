/*
 * Shows the list and hides the empty view, then binds a new adapter over the activity's available
 * coupons, so each run rebuilds the adapter from the list the loader just stored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.MyCouponActivity;

final class CouponListShowRunnable implements Runnable {
	private CouponListLoader owner;
	
	CouponListShowRunnable(CouponListLoader owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
    	MyCouponActivity.getListView(owner.activity).setVisibility(View.VISIBLE);
    	MyCouponActivity.getEmptyView(owner.activity).setVisibility(View.GONE);
    	MyCouponActivity.getListView(owner.activity).setAdapter(new CouponListAdapter(owner.activity, MyCouponActivity.getContext(owner.activity), MyCouponActivity.getAvailableCoupons(owner.activity))); 
	}
}
