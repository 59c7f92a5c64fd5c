/*
 * Appends a page loaded by LoadMoreDynamicPageTask to the view's dynamics list, points the adapter
 * at that list, refreshes it and stops the refresh indicator; it is posted 2000 ms later through
 * the UI handler.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopFriendDynamicView;

final class AppendDynamicPageTask
implements Runnable
{

	private LoadMoreDynamicPageTask task;
	private DynamicPage page;

	AppendDynamicPageTask(LoadMoreDynamicPageTask task, DynamicPage page)
	{
		this.task = task;
		this.page = page;
	}

	@Override
	public final void run()
	{
		if (page.dynamics.size() > 0)
			WeShopFriendDynamicView.getDynamics(task.view).addAll(page.dynamics);
		// This runs even for an empty page, so the indicator still stops.
		WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView.getDynamics(task.view);
		WeShopFriendDynamicView.getAdapter(task.view).notifyDataSetChanged();
		WeShopFriendDynamicView.stopRefreshing(task.view);
	}
}
