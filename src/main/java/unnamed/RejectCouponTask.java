/*
 * Tells the server to reject one coupon, identified by its log id, and on a successful status
 * sends message 1 to the coupon activity's handler, which refreshes the list.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client666223.MyCouponActivity;

public final class RejectCouponTask implements Runnable {
    
    private MyCouponActivity activity;
    private int logId;

    public RejectCouponTask(MyCouponActivity activity, int logId) {
        this.activity = activity;
        this.logId = logId;
    }

    @Override
    public final void run() {
        try {
            ActionResponse actionResponse = new ActionResponse(HttpClient.request(MyCouponActivity.getContext(activity), ApiConfig.getServerUrl(MyCouponActivity.getContext(activity), "") + "/weshop/coupon/WsRejectCoupon.json?logId=" + logId + ApiConfig.getCommonParams(MyCouponActivity.getContext(activity)), 0, true, false).getObject("StatusInfo"));
            // A failed status or any thrown exception sends no message, so the list is not
            // refreshed; exceptions are only printed.
            if (actionResponse.success) {
                Message msg = new Message();
                msg.what = 1;
                MyCouponActivity.getHandler(activity).sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
