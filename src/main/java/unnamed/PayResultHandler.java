/*
 * Handles a payment result message whose what is 1 and whose obj is the result string. It closes
 * the progress dialog, verifies the result against the sign key from the pay response, and then
 * either finishes with the uiControl result or shows an alert; messages with other codes only
 * reach the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client666223.PaylistActivity;
import cn.zhui.client666223.R;

public final class PayResultHandler extends Handler {
	private PaylistActivity activity;
	
	public PayResultHandler(PaylistActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		try {
			String result = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.dismissProgressDialog();
				try {
					// extract the "{code}" part that follows "resultStatus="
					String subResult = "resultStatus=";
					// For example, with "resultStatus={9000};memo={}" start points just past the
					// equals sign, end points at the first closing brace, and subResult is
					// "{9000}".
					int start = result.indexOf(subResult) + subResult.length();
					int end = result.indexOf("}", start);
					subResult = result.substring(start, end + 1);
					PayResultParser parser = new PayResultParser(result);
					int status = parser.verify(PaylistActivity.getPayResponse(activity).signKey);
					// A verify result of 1 shows the verification error alert, even when the code
					// is 9000.
					if (status == 1) {
						ApiClient.showAlert(activity, activity.getString(R.string.dialog_caption), activity.getResources().getString(R.string.billinput_error_verify), android.R.drawable.ic_dialog_alert);
					} else {
						if (subResult.equals("{9000}")) {
							activity.setResult(activity.payInfo.uiControl);
							activity.finish();
						} else {
							// The braces are stripped to look up a string named alpay_error_ plus
							// the code, so "{4000}" gives alpay_error_4000; if no such string
							// exists, getString throws and the catch shows the raw result.
							subResult = subResult.substring(1, subResult.length() - 1);
							String tip = activity.getString(activity.getResources().getIdentifier("alpay_error_" + subResult, "string", activity.getPackageName()));
							ApiClient.showAlert(activity, activity.getString(R.string.dialog_caption), tip, R.drawable.icon);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					ApiClient.showAlert(activity, activity.getString(R.string.dialog_caption), result, R.drawable.icon);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
