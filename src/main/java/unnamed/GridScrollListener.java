/*
 * Asks the grid for its next page when a scroll brings the last item of a list longer than the
 * screen into view.
 */
package unnamed;

import cn.zhui.client666223.view.CListGridView;

/** Loads the grid's next page when its end comes on screen. */
public final class GridScrollListener implements ScrollCallback {
	private CListGridView view;

	public GridScrollListener(CListGridView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: first 10, visible 5, total 15 gives 10 + 5 == 15 and loads. With 5 of 5 items
		// visible the first test fails, so a list that fits on screen never starts a load.
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount)
			CListGridView.loadNextPage(this.view);
	}
}
