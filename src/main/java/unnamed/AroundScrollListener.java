/*
 * Runs on each scroll of the shop list. While the list moves, the search box loses its cursor, and
 * it gets its hint and icon back when empty. When the last row comes into view and more pages
 * remain, it moves to the next page and starts the load task.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopAroundView;

//滚动时监听事件，判断是否加载备选项
public final class AroundScrollListener implements ScrollCallback {
	
	private WeShopAroundView view;
	
	public AroundScrollListener(WeShopAroundView view){
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		
		ApiClient.logDebug("ZhuiDebug", "listener.getScrollState()"
				+ WeShopAroundView.getScrollListener(this.view).getScrollState());
		// 若列表正在滚动则隐藏光标
		if (WeShopAroundView.getScrollListener(this.view).getScrollState() > 0)// 0 没有滚动
		{
			// A non-zero scroll state counts as moving.
			WeShopAroundView.getSearchInput(this.view).setCursorVisible(false);
			if (WeShopAroundView.getSearchInput(this.view).getText().toString().equals("")) {
				WeShopAroundView.getSearchInput(this.view).setHint(
						R.string.default_search_hint);
				WeShopAroundView.getSearchIcon(this.view).setVisibility(View.VISIBLE);
			}
		}

		// Paging is considered only when the rows overflow the screen. A list that fits entirely
		// never asks for more.
		if (visibleItemCount < totalItemCount) {

			// True when the last row is visible. For example, first 7 and visible 3 with a total
			// of 10 reach the bottom.
			if (firstVisibleItem + visibleItemCount == totalItemCount) {
				// Repeated callbacks at the same bottom position are ignored, so one arrival at
				// the bottom starts at most one load.
				if (firstVisibleItem != WeShopAroundView.getLastVisibleIndex(this.view)) {
					WeShopAroundView.setLastVisibleIndex(this.view, firstVisibleItem);

					// Paging needs both conditions. For example, page 2 of 5 with no load running
					// may go on; page 5 of 5 stops.
					if (WeShopAroundView.getPage(this.view) < WeShopAroundView.getPageCount(this.view)
							&& !WeShopAroundView.isLoading(this.view)) {
						WeShopAroundView.setRefreshing(this.view, false);
						// 在底部添加正在等待
						WeShopAroundView.showFooter(this.view);
						
						// The page is raised before the thread starts so the task fetches the new
						// page. For example, 2 becomes 3.
						WeShopAroundView.setPage(this.view, WeShopAroundView.getPage(this.view) + 1);
						new Thread(WeShopAroundView.getLoadTask(this.view)).start();
					}
				}

			}
		}
	}

}
