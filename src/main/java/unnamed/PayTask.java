/*
 * Fetches payment order data for one pay type in the background and starts the matching payment
 * flow in onPostExecute. requestPayment stores the server's response on the activity, and
 * onPostExecute reads its orderInfo from there. A failed status or an exception yields false,
 * which closes the progress dialog and shows a parse-error toast. Type 1 hands the order to a
 * payment sender along with the activity's handler, type 2 starts a payment helper with the order
 * as a token, and other types do nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client666223.PaylistActivity;
import cn.zhui.client666223.R;

public final class PayTask extends AsyncTask {
	final PaylistActivity activity;
	private PayRequest payInfo;
	private Context context;
	private int payType;

	@Override
	protected final Object doInBackground(Object[] params) {
		return requestPayment();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		Boolean isSuccess = (Boolean) result;
		if (isSuccess) {
			try {
				switch (payType) {
				case 1:
					PaymentSender sender = new PaymentSender();
					// When the sender accepts the order, the progress dialog is replaced by one
					// showing the payment message, and the new dialog is stored back on the
					// activity.
					if (sender.pay(PaylistActivity.getPayResponse(activity).orderInfo, PaylistActivity.getHandler(activity), 1, activity)) {
						activity.dismissProgressDialog();
						PaylistActivity.setProgressDialog(activity, ApiClient.showProgress(activity, null, activity.getString(R.string.alipay_dialog_message), false));
					}
					break;
				case 2:
					activity.dismissProgressDialog();
					String token = PaylistActivity.getPayResponse(activity).orderInfo;
					// A non-zero return shows a dialog with the network failure message and two
					// buttons, handled by the confirm and cancel listeners.
					if (PaymentHelper.startPay(activity, null, null, token, "00") != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setIcon(R.drawable.group_list_nearby_off).setTitle(R.string.dialog_caption).setMessage(R.string.failnet_message)
						.setPositiveButton(R.string.dialog_release_add_cancel, new PayDialogConfirmListener(this))
						.setNegativeButton(R.string.cancel, new PayDialogCancelListener(this));
						AlertDialog dialog = builder.create();
						dialog.show();
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				// An exception while starting either flow shows the parse-error toast.
				Toast.makeText(activity, R.string.parse_error, Toast.LENGTH_SHORT).show();
			}
			
		} else {
			activity.dismissProgressDialog();
			Toast.makeText(activity, R.string.parse_error, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	public PayTask(PaylistActivity activity, PayRequest payInfo, Context context, int type) {
		super();
		this.activity = activity;
		this.payInfo = payInfo;
		this.context = context;
		payType = type;
	}
	
	private Boolean requestPayment() {
		boolean flag = true;
		try {
			String url = ApiConfig.getServerUrl(context, payInfo.server) + "/pay/PayGet." + ApiConfig.pageExtension + "?ActionID=" + payInfo.actionId
					+ "&SourceID=" + payInfo.sourceId + "&ZID=" + payInfo.zid + payInfo.extraParams + "&PayType=" + payType + "&UIControl=" + payInfo.uiControl + ApiConfig.getCommonParams(context);
	    	// The fourth argument is true only for a non-negative cacheTime: 0 gives true and -1
	    	// gives false.
	    	Response response = new Response(HttpClient.request(context, url, payInfo.cacheTime, payInfo.cacheTime >= 0, false));
	    	PaylistActivity.setPayResponse(activity, response);
	    	if (!PaylistActivity.getPayResponse(this.activity).status.success) {
	    		flag = false;
	    	}
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}
}
