/*
 * Replaces the view's dynamics with the first page loaded by LoadFirstDynamicPageTask, refreshes
 * the adapter and stops the refresh indicator.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopFriendDynamicView;

final class ApplyFirstDynamicPageTask
implements Runnable
{

	private LoadFirstDynamicPageTask task;
	private DynamicPage page;

	ApplyFirstDynamicPageTask(LoadFirstDynamicPageTask task, DynamicPage page)
	{
		this.task = task;
		this.page = page;
	}

	@Override
	public final void run()
	{
		// The current page is set to 1 here, over the value the loader took from the server's
		// paging.
		WeShopFriendDynamicView.setCurrentPage(task.view, 1);
		// Clearing first makes a refresh replace every earlier page instead of adding to them.
		WeShopFriendDynamicView.getDynamics(task.view).clear();
		WeShopFriendDynamicView.addDynamics(task.view, page.dynamics);
		WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView.getDynamics(task.view);
		WeShopFriendDynamicView.getAdapter(task.view).notifyDataSetChanged();
		WeShopFriendDynamicView.stopRefreshing(task.view);
	}
}
