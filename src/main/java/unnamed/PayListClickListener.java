/*
 * Starts PayTask with the activity's payInfo and the tapped row's pay type. Type 1 runs only when
 * the network is available and shows no dialog. Type 2 first shows a processing dialog stored on
 * the activity, and other types do nothing.
 */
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
				if (new NetworkChecker(adapter.activity).isAvailable()) {
					new PayTask(adapter.activity, adapter.activity.payInfo, adapter.context, ((PayListItem) adapter.items.get(position)).type).execute();
				}
				break;
			
			case 2:
				PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_processing)));
				new PayTask(adapter.activity, adapter.activity.payInfo, adapter.context, ((PayListItem)adapter.items.get(position)).type).execute();
				break;
		}
	}
}
