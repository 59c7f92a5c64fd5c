/*
 * Background job started by PayCheckClickListener. It asks the server whether the order was paid,
 * then posts a success or failure task to the activity's handler, so dialog and activity changes
 * happen on that handler's thread instead of this worker thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.WeShopPayActivity;

final class PayCheckTask implements Runnable {
    final PayCheckClickListener listener;
    final DialogInterface dialog;

    PayCheckTask(PayCheckClickListener listener, DialogInterface dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            WeShopPayActivity activity = this.listener.activity;
            long tradeId = WeShopPayActivity.getTid(this.listener.activity);
            String tradeIds = WeShopPayActivity.getTids(this.listener.activity);
            // The query carries the single TID and the TIDs string, followed by the common
            // parameters from ApiConfig.
            String url = ApiConfig.getServerUrl(activity, "")
                    + "/weshop/order/WsOrderPayCheck." + ApiConfig.pageExtension + "?TID=" + tradeId
                    + "&TIDs=" + tradeIds
                    + ApiConfig.getCommonParams(activity);
            PayCheckResult result = new PayCheckResult(HttpClient.request(activity, url, 0, true, false));
            // Success needs both a successful status and paid set to true; either one false counts
            // as a failure.
            if ((!result.status.success) || (!result.paid)) {
                WeShopPayActivity.getHandler(this.listener.activity).post(new PayCheckFailTask(this));
            } else {
                WeShopPayActivity.getHandler(this.listener.activity).post(new PayCheckSuccessTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a network or parse failure, also ends in the failure task,
            // so the dialog flow always gets an outcome.
            WeShopPayActivity.getHandler(this.listener.activity).post(new PayCheckFailTask(this));
        }
    }
}
