/*
 * Shows the failed logistic result's status message in a dialog on the logistic view.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopLogisticView;

final class LogisticPostTask
implements Runnable
{
	private LogisticRefreshTask task;

	LogisticPostTask(LogisticRefreshTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		// Reaches the view through the refresh task's loader and its parent.
		WeShopLogisticView.showMessageDialog(this.task.loader.parent.view, WeShopLogisticView.getActivity(this.task.loader.parent.view), this.task.result.status.message);
	}
}
