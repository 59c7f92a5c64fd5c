/*
 * Background task that requests page 1 of friend dynamics, 20 items per page. On success it
 * records the paging on the view, sets the list's loadedAll flag, and posts
 * ApplyFirstDynamicPageTask 2000 ms later. On a failed status or any exception it posts
 * FriendDynamicStopTask at once, so the refresh indicator always ends.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopFriendDynamicView;

public final class LoadFirstDynamicPageTask
implements Runnable
{
	final WeShopFriendDynamicView view;

	public LoadFirstDynamicPageTask(WeShopFriendDynamicView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		try
		{
			DynamicPage dynamicPage = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(view), 1, 20);
			if (dynamicPage.status.success)
			{
				// Paging is written here, off the UI handler, before the posted task applies the
				// items.
				WeShopFriendDynamicView.setCurrentPage(view, dynamicPage.paging.page);
				WeShopFriendDynamicView.setNextPage(view, dynamicPage.paging.nextPage);
				// Example: a nextPage of 3 and a lastPage of 3 mark everything as loaded; any
				// other value clears the flag.
				if (WeShopFriendDynamicView.getNextPage(view) == WeShopFriendDynamicView.getLastPage(view))
					WeShopFriendDynamicView.getRefreshListView(view).loadedAll = true;
				else
					WeShopFriendDynamicView.getRefreshListView(view).loadedAll = false;
				// The data is applied 2000 ms later on the UI thread; a failure only stops the
				// refreshing.
				WeShopFriendDynamicView.getUiHandler(view).postDelayed(new ApplyFirstDynamicPageTask(this, dynamicPage), 2000L);
			}
			else
				WeShopFriendDynamicView.getUiHandler(view).post(new FriendDynamicStopTask(view));
		}
		catch (Exception exception)
		{
			// Exceptions include ones thrown while reading the response fields, and they end the
			// same way as a failed status.
			exception.printStackTrace();
			WeShopFriendDynamicView.getUiHandler(view).post(new FriendDynamicStopTask(view));
		}
	}
}
