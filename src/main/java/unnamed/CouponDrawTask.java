/*
 * Requests a coupon draw for one code and hands the parsed response to a success or failure
 * runnable, both of which close the activity's progress dialog.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client666223.MyCouponActivity;
import cn.zhui.client666223.R;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Draws a coupon by code on a background thread; both results are posted to the handler, and an
 * exception posts the failure with the load failed message.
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
			// The code is URL-encoded as UTF-8 so that spaces or ampersands cannot break the
			// query; for example "AB 1&2" becomes "AB+1%262".
			String url = ApiConfig.getServerUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(couponKey, "UTF-8") + ApiConfig.getCommonParams(context);
	    	DrawCouponResponse result = new DrawCouponResponse(HttpClient.request(context, url, 0, true, false));
	    	if (result.status.success) {
	    		MyCouponActivity.getHandler(activity).post(new CouponDrawSuccessRunnable(this, result));
	    	} else {
	    		MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, result));
	    	}
		} catch (Exception e) {
			e.printStackTrace();
			// The failure runnable reads status.message, so an empty response is built just to
			// carry the load-failed text.
			DrawCouponResponse result = new DrawCouponResponse(new JSONObject());
			result.status.message = MyCouponActivity.getContext(activity).getString(R.string.load_failed);
			MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, result));
		}
	}
}
