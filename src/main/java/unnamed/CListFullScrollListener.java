/*
 * Scroll callback that loads the next page of a CListFullView when the last row comes into view.
 * It shows the loading footer while CListFullLoadTask runs on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.CListFullView;

public final class CListFullScrollListener implements ScrollCallback {

	public CListFullScrollListener(CListFullView view1) {
		view = view1;
	}

	@Override
	public final void onScroll(int width, int visibleItemCount, int totalItemCount) {
		// For example, first index 10 with 5 of 15 rows visible gives 10+5==15 and triggers a
		// load; the visible<total test skips lists that fit on screen.
		if (visibleItemCount < totalItemCount
				&& width + visibleItemCount == totalItemCount) {
			if (width != CListFullView.getLastVisibleIndex(view)) {
				CListFullView.setLastVisibleIndex(view, width);

                if (CListFullView.getCurrentPage(view) < CListFullView.getPageCount(view) && !CListFullView.isLoading(view))
                {
                   CListFullView.setRefresh(view, false);
                   CListFullView.nextPage(view);
                   CListFullView.getLoadingFooter(view).setVisibility(View.VISIBLE);

                   new Thread(CListFullView.getLoadTask(view)).start();
                }
			}
		}
	}

	private CListFullView view;
}
