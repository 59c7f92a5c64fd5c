/*
 * Handler for the coupon activity: message 1, which the accept and reject tasks send after a
 * successful server call, refreshes the coupon list before the message goes to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client666223.MyCouponActivity;

public final class CouponHandler extends Handler {
    
    private MyCouponActivity activity;
    
    public CouponHandler(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            MyCouponActivity.refreshCoupons(activity);
        }
        super.handleMessage(msg);
    }
}
