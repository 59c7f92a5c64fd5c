/*
 * Fetches the user's available coupons in one request with the ft=-2 filter, stores them on the
 * activity, and posts a runnable that shows either the list or the empty view.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client666223.MyCouponActivity;

public final class CouponListLoader implements Runnable {
	final MyCouponActivity activity;
	
	public CouponListLoader(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			String url = ApiConfig.getServerUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + ApiConfig.getCommonParams(context);		
	    	CouponListResponse resp = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
	    	// An unsuccessful status or any exception posts nothing, so the views keep whatever
	    	// state they had.
	    	if (resp.status.success) {
	    		MyCouponActivity.setAvailableCoupons(activity, resp.coupons);
	    		// A null list counts as empty.
	    		if (MyCouponActivity.getAvailableCoupons(activity) != null && MyCouponActivity.getAvailableCoupons(activity).size() > 0) {
	    			MyCouponActivity.getHandler(activity).post(new CouponListShowRunnable(this));
	    		} else {
	    			MyCouponActivity.getHandler(activity).post(new CouponListEmptyRunnable(this));
	    		}
	    	}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
