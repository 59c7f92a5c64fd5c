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
		switch (((PayItem) adapter.items.get(position)).type)
		{
			case 1:
				NetworkChecker checker = new NetworkChecker(adapter.activity);
				if (checker.isAvailable())
				{
					OrderPayTask executer = new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity),
							adapter.context, ((PayItem) adapter.items.get(position)).type);
					executer.execute();
				}
				break;
				
			case 2:
				WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_processing)));
				OrderPayTask task = new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), 
						adapter.context, ((PayItem)adapter.items.get(position)).type);
				task.execute();
				break;
				
			case 3:
				WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_opening)));
				task = new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), 
						adapter.context, ((PayItem) adapter.items.get(position)).type);
				task.execute();
				break;
				
			case 4:
				WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_opening)));
				task = new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), 
						adapter.context, ((PayItem) adapter.items.get(position)).type);
				task.execute();
				break;
				
			case 5:
				WeShopPayActivity.setLoadingDialog(adapter.activity, WeShopPayActivity.createDialog(adapter.activity, adapter.activity, adapter.activity.getString(R.string.pay_plugin_download)));
				if(WeShopPayActivity.isConfirmed(adapter.activity)) {
					WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "",  adapter.activity.getString(R.string.pay_processing)));
					task = new OrderPayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), 
							adapter.context, ((PayItem) adapter.items.get(position)).type);
					task.execute();
				}else {
					adapter.activity.showConfirmDialog();
				}
				break;  
		}
	}
}
