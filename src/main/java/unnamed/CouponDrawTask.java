package unnamed;

import android.content.Context;

import cn.zhui.client666223.MyCouponActivity;

/**
 * Draws a coupon by code on a background thread; both results are posted to the handler, and an
 * exception posts nothing.
 */
public final class CouponDrawTask implements Runnable {
	final MyCouponActivity activity;
	private String couponKey;
	
	public CouponDrawTask(MyCouponActivity activity, String key) {
		this.activity = activity;
		couponKey = key;
	}
	
	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			String key = couponKey;
			String url = ApiConfig.getServerUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + key + ApiConfig.getCommonParams(context);
	    	DrawCouponResponse result = new DrawCouponResponse(HttpClient.request(context, url, 0, true, false));
	    	if (result.status.success) {
	    		MyCouponActivity.getHandler(activity).post(new CouponDrawSuccessRunnable(this, result));
	    	} else {
	    		MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, result));
	    	}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
