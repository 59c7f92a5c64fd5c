/*
 * Background task that requests the view's next page of friend dynamics, 20 items per page. It
 * records the returned paging and the loadedAll flag, and removes type 4 items with no detail
 * source. It then posts AppendDynamicPageTask 2000 ms later, or FriendDynamicStopTask at once on a
 * failed status or an exception.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopFriendDynamicView;

public final class LoadMoreDynamicPageTask
implements Runnable
{
	final WeShopFriendDynamicView view;

	public LoadMoreDynamicPageTask(WeShopFriendDynamicView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		try
		{
			int i = 0;
			// The page number comes from the view's nextPage, which the previous load set.
			DynamicPage dynamicPage = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(view), WeShopFriendDynamicView.getNextPage(view), 20);
			if (dynamicPage.status.success)
			{
				WeShopFriendDynamicView.setCurrentPage(view, dynamicPage.paging.page);
				WeShopFriendDynamicView.setNextPage(view, dynamicPage.paging.nextPage);
				// The rule matches the first-page loader: loadedAll is true only when nextPage
				// equals lastPage.
				if (WeShopFriendDynamicView.getNextPage(view) == WeShopFriendDynamicView.getLastPage(view))
					WeShopFriendDynamicView.getRefreshListView(view).loadedAll = true;
				else
					WeShopFriendDynamicView.getRefreshListView(view).loadedAll = false;
				// Drop type 4 items that have nothing to show
				for (; i < dynamicPage.dynamics.size(); i++)
				{
					// The filter runs before posting, so removed items never reach the shared
					// list.
					if (((DynamicItem)dynamicPage.dynamics.get(i)).type == 4 && ((DynamicItem)dynamicPage.dynamics.get(i)).detail.source == null)
					{
						dynamicPage.dynamics.remove(i);
						// Stepping i back rechecks the element that shifted into this slot.
						// Example: for [A(type 4, no source), B], A is removed at 0, i becomes -1,
						// and the loop's i++ then checks B at 0.
						i--;
					}
				}
				// The append runs 2000 ms later on the UI thread; a failure only stops the loading.
				WeShopFriendDynamicView.getUiHandler(view).postDelayed(new AppendDynamicPageTask(this, dynamicPage), 2000L);
			}
			else
				WeShopFriendDynamicView.getUiHandler(view).post(new FriendDynamicStopTask(view));
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			WeShopFriendDynamicView.getUiHandler(view).post(new FriendDynamicStopTask(view));
		}
	}
}
