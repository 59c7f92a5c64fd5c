/*
 * Handles a tap on a payment row. It shows the loading dialog that fits the row's pay type, then
 * starts OrderPayTask with the activity's TIDs, its TID and that type. Each dialog is stored
 * through setLoadingDialog, and every route in OrderPayTask's onPostExecute calls
 * dismissProgressDialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.WeShopPayActivity;

final class PayItemClickListener implements View.OnClickListener
{
	private PayItemAdapter adapter;
	private int position;
	
	PayItemClickListener(PayItemAdapter adapter, int pos)
	{
		this.adapter = adapter;
		this.position = pos;
	}
	
	public final void onClick(View view)
	{
		// Types outside 1 to 5 match no case, so the tap does nothing.
		switch (((PayItem) adapter.items.get(position)).type)
		{
			// Type 1 shows no dialog and starts only when NetworkChecker reports a connection;
			// offline, the tap does nothing.
			case 1:
				if (new NetworkChecker(adapter.activity).isAvailable())
				{
					new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity),
							adapter.context, ((PayItem) adapter.items.get(position)).type).execute();
				}
				break;
				
			// Type 2 shows the processing message and types 3 and 4 show the opening message. All
			// three then start the task without a network check.
			case 2:
				WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_processing)));
				new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), 
						adapter.context, ((PayItem)adapter.items.get(position)).type).execute();
				break;
				
			case 3:
				WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_opening)));
				new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), 
						adapter.context, ((PayItem) adapter.items.get(position)).type).execute();
				break;
				
			case 4:
				WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_opening)));
				new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), 
						adapter.context, ((PayItem) adapter.items.get(position)).type).execute();
				break;
				
			// Type 5 first stores the plugin download dialog. If the plugin is installed, a
			// processing dialog replaces it in the same slot and the task runs; otherwise the
			// confirm dialog is shown.
			case 5:
				WeShopPayActivity.setLoadingDialog(adapter.activity, WeShopPayActivity.createDialog(adapter.activity, adapter.activity, adapter.activity.getString(R.string.pay_plugin_download)));
				if(WeShopPayActivity.isUmsPayInstalled(adapter.activity)) {
					WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "",  adapter.activity.getString(R.string.pay_processing)));
					new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), 
							adapter.context, ((PayItem) adapter.items.get(position)).type).execute();
				}else {
					adapter.activity.showConfirmDialog();
				}
				break;  
		}
	}
}
