package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client666223.PaylistActivity;
import cn.zhui.client666223.R;

final class PayListClickListener implements View.OnClickListener
{
	private PayListAdapter adapter;
	private int position;
	
	PayListClickListener(PayListAdapter adapter, int pos)
	{
		this.adapter = adapter;
		this.position = pos;
	}
	
	public final void onClick(View view)
	{
		switch (((PayListItem) adapter.items.get(position)).type)
		{
			case 1:
				NetworkChecker checker = new NetworkChecker(adapter.activity);
				if (checker.isAvailable()) {
					PayTask task = new PayTask(adapter.activity, adapter.activity.payInfo, adapter.context, ((PayListItem) adapter.items.get(position)).type);
					task.execute();
				}
				break;
			
			case 2:
				PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_processing)));
				PayTask task = new PayTask(adapter.activity, adapter.activity.payInfo, adapter.context, ((PayListItem)adapter.items.get(position)).type);
				task.execute();
				break;
		}
	}
}
