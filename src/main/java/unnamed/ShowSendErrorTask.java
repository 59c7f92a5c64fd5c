/*
 * Shows the server's status message in a dialog on the history view after a send returns a failed
 * status; the input text stays.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopMessageHistroyListView;

final class ShowSendErrorTask
implements Runnable
{
	private SendMessageTask task;
	private SendResult result;

	ShowSendErrorTask(SendMessageTask task, SendResult result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		WeShopMessageHistroyListView.showMessageDialog(task.sender.listView, WeShopMessageHistroyListView.getActivity(task.sender.listView), result.status.message);
	}
}
