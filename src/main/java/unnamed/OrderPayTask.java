/*
 * AsyncTask that asks the server to start payment for an order, then hands off to the chosen
 * payment route. doInBackground sends the WsOrderPay request built from TID, TIDs and PayType,
 * stores the ServerResponse on the activity and returns its success flag. onPostExecute runs on
 * the UI thread, reads payInfo from that stored response and branches on the pay type. A failure
 * on either side ends in the pay_start_error toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client666223.R;
import cn.zhui.client666223.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class OrderPayTask extends AsyncTask
{
	/**
	 * tids is sent as the TIDs query value and tid as TID.
	 */
	private String tids;
	private long tid;
	private int payType;
	private Context context;
	final WeShopPayActivity activity;
	
	protected final Object doInBackground(Object[] params)
	{
		return queryPayStatus();
	}

	protected final void onPostExecute(Object result)
	{
		// A false flag goes to the else branch, including one caused by a caught request error.
		Boolean success = (Boolean) result;
		if (success)
		{
			try
			{
				ActionItem item = new ActionItem();
				// Types 3 and 4 take the same path; any type not listed does nothing here.
				switch (payType)
				{
					case 1:
						PaymentSender sender = new PaymentSender();
						// The progress dialog is swapped for the processing one only when
						// PaymentSender.pay returns true.
						if (sender.pay(WeShopPayActivity.getResponse(activity).payInfo, WeShopPayActivity.getHandler(activity), 1, activity))
						{
							activity.dismissProgressDialog();
							WeShopPayActivity.setLoadingDialog(activity, ApiClient.showProgress(activity, null, activity.getString(R.string.pay_processing), false));
						}
						break;
						
					case 5:
						activity.dismissProgressDialog();
						if(WeShopPayActivity.getResponse(activity).payInfo != null) {
							// The pipe is escaped because split takes a regex, and split drops
							// trailing empty fields. So "a|b|c" gives three fields and launches
							// Initialize, while "a|b|" gives two and shows the
							// missing-order-number toast.
							String[] pi = WeShopPayActivity.getResponse(activity).payInfo.split("\\|");
							if(pi.length > 2 && !pi[2].equals("")) {
								Intent intent = new Intent(activity,Initialize.class);
								intent.putExtra("xml", WeShopPayActivity.getResponse(activity).payInfo);
								intent.putExtra("istest", "0");
								activity.startActivityForResult(intent, 0);
							}else {
								Toast.makeText(activity, activity.getResources().getString(R.string.pay_no_order_number), Toast.LENGTH_LONG).show();
							}
						}else {
							Toast.makeText(activity, activity.getResources().getString(R.string.pay_info_missing), Toast.LENGTH_LONG).show();
						}
						break;
						
					case 3:
						activity.dismissProgressDialog();
						item.actionType = ActionType.CONTENT;
						item.payParam = WeShopPayActivity.getResponse(activity).payInfo;
						// The paying flag is set before the content screen opens.
						WeShopPayActivity.setPaying(activity, true);
						ActivityLauncher.launch(context, item, null);
						break;
						
					case 4:
						activity.dismissProgressDialog();
						item.actionType = ActionType.CONTENT;
						item.payParam = WeShopPayActivity.getResponse(activity).payInfo;
						WeShopPayActivity.setPaying(activity, true);
						ActivityLauncher.launch(context, item, null);
						break;
						
					case 2:
						activity.dismissProgressDialog();
						String orderNO = WeShopPayActivity.getResponse(activity).payInfo;
						// payInfo is used directly as the order number. A non-zero result from
						// startPay brings up the install prompt with its install and not-now
						// buttons.
						if (PaymentHelper.startPay(activity, null, null, orderNO, "00") != 0)
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
								   .setMessage(R.string.pay_plugin_missing)
								   .setPositiveButton(R.string.pay_install, new PayDialogConfirmListener(this))
								   .setNegativeButton(R.string.pay_not_now, new PayDialogCancelListener(this));
							builder.create().show();
						}
						break;
				}
			}
			catch (Exception e) {
				Toast.makeText(activity, R.string.pay_start_error, Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			activity.dismissProgressDialog();
			Toast.makeText(activity, R.string.pay_start_error, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(success);
	}

	public OrderPayTask(WeShopPayActivity activity, String tids, long tid, Context context, int type)
	{
		super();
		this.activity = activity;
		this.tid = tid;
		this.tids = tids;
		this.context = context;
		this.payType = type;
	}
	
	private Boolean queryPayStatus()
	{
		try
		{
			Context context = this.context;
			String url = ApiConfig.getServerUrl(context, "") + "/weshop/order/WsOrderPay." + ApiConfig.pageExtension 
					   + "?TID=" + tid + "&TIDs=" + tids + "&PayType=" + payType + ApiConfig.getCommonParams(context);
			// The response is kept on the activity so that onPostExecute, which runs later on the
			// UI thread, can read payInfo from it.
			WeShopPayActivity.setResponse(activity, new ServerResponse(HttpClient.request(context, url, 0, true, false)));
			return WeShopPayActivity.getResponse(activity).status.success;
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
