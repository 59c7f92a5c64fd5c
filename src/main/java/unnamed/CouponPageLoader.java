/*
 * Loads one page of twenty coupons and merges it into state kept on the activity: the current
 * page, the page count, the last response and the coupon list. The page requested is the
 * activity's current page as read at the start, so the caller sets it before running this. After a
 * successful response it updates paging, marks on the list view whether every page is loaded, and
 * posts either a list refresh or the empty view to the activity's handler.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client666223.MyCouponActivity;

public final class CouponPageLoader implements Runnable {
	final MyCouponActivity activity;
	
	public CouponPageLoader(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			int page = MyCouponActivity.getCurrentPage(activity);
			String url = ApiConfig.getServerUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + page + "&PageSize=20" + ApiConfig.getCommonParams(context);
	    	MyCouponActivity.setResponse(activity, new CouponListResponse(HttpClient.request(context, url, 0, true, false)));
	    	if (MyCouponActivity.getResponse(activity).status.success) {
	    		// Without page info the previous page and page count stay in place.
	    		if (MyCouponActivity.getResponse(activity).pageInfo != null) {
		    		MyCouponActivity.setCurrentPage(activity, MyCouponActivity.getResponse(activity).pageInfo.page);
		    		MyCouponActivity.setPageCount(activity, MyCouponActivity.getResponse(activity).pageInfo.pageCount);
	    		}
				// For example page 2 of 3 leaves loadedAll false, and page 3 of 3 sets it true.
				if (MyCouponActivity.getCurrentPage(activity) == MyCouponActivity.getPageCount(activity)) {
					MyCouponActivity.getListView(activity).loadedAll = true;
				} else {
					MyCouponActivity.getListView(activity).loadedAll = false;
				}
				// later pages are appended, the first page replaces the list
				if (MyCouponActivity.getCurrentPage(activity) > 1) {
					MyCouponActivity.getCoupons(activity).addAll(MyCouponActivity.getResponse(activity).coupons);
				} else {
					MyCouponActivity.setCoupons(activity, MyCouponActivity.getResponse(activity).coupons);
				}
				// Extra coupons are appended after the page's coupons on every page, the first one
				// included.
				if (MyCouponActivity.getResponse(activity).extraCoupons != null && MyCouponActivity.getResponse(activity).extraCoupons.size() > 0) {
					MyCouponActivity.getCoupons(activity).addAll(MyCouponActivity.getResponse(activity).extraCoupons);
				}
	    		if (MyCouponActivity.getCoupons(activity) != null && MyCouponActivity.getCoupons(activity).size() > 0) {
	    			MyCouponActivity.getHandler(activity).post(new CouponListRefreshRunnable(this));
	    		} else {
	    			MyCouponActivity.getHandler(activity).post(new CouponPageEmptyRunnable(this));
	    		}
	    	}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
