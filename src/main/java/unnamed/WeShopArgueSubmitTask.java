/*
 * Background job that sends the user's dispute message for an order. It then dismisses the
 * progress dialog and either shows the server's message or finishes the screen with result 60235.
 */
package unnamed;

import cn.zhui.client666223.WeShopArgueActivity;

import java.net.URLEncoder;

final class WeShopArgueSubmitTask implements Runnable {
    private WeShopArgueSubmitListener listener;

    WeShopArgueSubmitTask(WeShopArgueSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            WeShopArgueActivity activity = this.listener.activity;
            // orderParams is appended right after "?" as it stands, so it must already be a query
            // fragment such as "a=1".
            String orderParams = WeShopArgueActivity.getOrder(this.listener.activity).orderParams;
            String message = WeShopArgueActivity.getMessageInput(this.listener.activity).getText().toString();
            // The one-argument URLEncoder.encode uses the platform default charset and turns
            // spaces into "+". For example, message "x y" with orderParams "a=1" gives
            // "?a=1&msg=x+y" before the common parameters.
            String url = ApiConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + ApiConfig.pageExtension + "?" + orderParams + "&msg=" + URLEncoder.encode(message) + ApiConfig.getCommonParams(activity);
            // Only the StatusInfo object of the reply is read into ActionResponse.
            ActionResponse response = new ActionResponse(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
            // The progress dialog is dismissed on both paths before the outcome is shown.
            WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
            if (!response.success) {
                WeShopArgueActivity.showToast(this.listener.activity, response.message);
            } else {
                this.listener.activity.setResult(60235);
                this.listener.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
            // On any exception the exception's own message is shown, which may be null.
            WeShopArgueActivity.showToast(this.listener.activity, e.getMessage());
        }
    }
}
