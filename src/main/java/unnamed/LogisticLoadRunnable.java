/*
 * Fetches logistics info for the selected item's action parameter on a worker thread. The progress
 * dialog is dismissed whether the call succeeds or throws. Only on success is a refresh task
 * posted with the result to the view's UI handler.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopLogisticView;

final class LogisticLoadRunnable implements Runnable
{
	final LogisticClickListener parent;

	LogisticLoadRunnable(LogisticClickListener logisticClickListener)
	{
		parent = logisticClickListener;
	}

	@Override
	public final void run()
	{
		try
		{
			LogisticInfo result = ApiClient.getLogisticInfo(WeShopLogisticView.getActivity(parent.view),
							parent.selectedItem.actionParam);
			WeShopLogisticView.getProgressDialog(parent.view).dismiss();

			WeShopLogisticView.getUiHandler(parent.view).post(new LogisticRefreshTask(this, result));
		}
		catch (Exception e)
		{
			WeShopLogisticView.getProgressDialog(parent.view).dismiss();
			e.printStackTrace();
		}
	}
}
