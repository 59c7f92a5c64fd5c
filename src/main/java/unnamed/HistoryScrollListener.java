/*
 * Starts loading older message pages when the history list is scrolled to its first row, there is
 * still a page left and no load is running. Example: page 2 of 5 with row 0 visible starts one
 * background load; on page 5 of 5 nothing happens.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client666223.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener implements AbsListView.OnScrollListener
{
	private WeShopMessageHistroyListView view;

	public HistoryScrollListener(WeShopMessageHistroyListView view)
	{
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Load older messages when scrolled to the top
		if ((WeShopMessageHistroyListView.getPage(this.view) < WeShopMessageHistroyListView.getPageCount(this.view)) && (!WeShopMessageHistroyListView.isLoading(this.view)) && (firstVisibleItem == 0))
		{
			// Called before the thread starts, on the scroll callback's thread.
			WeShopMessageHistroyListView.beginLoadMore(this.view);
			// The load-more task runs on its own new thread, off the scroll callback.
			new Thread(WeShopMessageHistroyListView.getLoadMoreTask(this.view)).start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView listView, int scrollState)
	{
	}
}
