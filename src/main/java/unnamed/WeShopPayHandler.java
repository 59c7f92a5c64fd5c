/*
 * Handles messages whose obj is the payment result string. Only what == 1 is acted on: the
 * progress dialog is dismissed, and the result string's signature and status code decide between a
 * verification alert, success navigation and an error alert. The outer catch absorbs anything
 * else, such as an obj that is not a String.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.WeShopPayActivity;

public final class WeShopPayHandler extends Handler {
    private WeShopPayActivity activity;

    public WeShopPayHandler(WeShopPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            String result = (String) message.obj;
            switch (message.what) {
                case 1:
                    this.activity.dismissProgressDialog();
                    try {
                        int statusIndex = result.indexOf("resultStatus=");
                        // The status is taken from just after "resultStatus=" up to and including
                        // the next "}". For example, "resultStatus={9000};" gives "{9000}".
                        String status = result.substring(statusIndex + "resultStatus=".length(), 1 + result.indexOf("}", statusIndex + "resultStatus=".length()));
                        PayResultParser parser = new PayResultParser(result);
                        // Signature verification is checked first, using the response's signKey.
                        // When verify returns 1, the verify-failure alert is shown and the status
                        // code is ignored.
                        if (parser.verify(WeShopPayActivity.getResponse(this.activity).signKey) == 1) {
                            ApiClient.showAlert(this.activity, this.activity.getString(R.string.message_title), this.activity.getResources().getString(R.string.weshoppay_verify_fail), android.R.drawable.ic_dialog_alert);
                        } else if (status.equals("{9000}")) {
                            // Request code 60235 is passed back as the result; any other request
                            // code gets result 1.
                            if (WeShopPayActivity.getRequestCode(this.activity) != 60235) {
                                this.activity.setResult(1);
                            } else {
                                this.activity.setResult(60235);
                            }
                            this.activity.finish();
                            Intent intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
                            ActionItem item = new ActionItem();
                            item.actionType = ActionType.ORDER_FINISH;
                            intent.putExtra("buyok", true);
                            intent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
                            intent.putExtra("ActionItem", item);
                            this.activity.startActivityForResult(intent, 60234);
                            // This break leaves the switch early, and super.handleMessage still
                            // runs afterwards.
                            break;
                        } else {
                            // The braces are stripped to form a resource name; for example,
                            // "{1234}" looks up alpay_error_1234. If no such string exists,
                            // getIdentifier returns 0, getString throws, and the catch below shows
                            // the raw result instead.
                            int errorStringId = this.activity.getResources().getIdentifier("alpay_error_" + status.substring(1, -1 + status.length()), "string", this.activity.getPackageName());
                            ApiClient.showAlert(this.activity, this.activity.getString(R.string.message_title), this.activity.getString(errorStringId), R.drawable.pay_result_icon);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parsing or lookup failure shows the raw result string in the alert.
                        ApiClient.showAlert(this.activity, this.activity.getString(R.string.message_title), result, R.drawable.pay_result_icon);
                    }
                    break;
            }
            super.handleMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
