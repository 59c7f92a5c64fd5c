/*
 * Records the latest scroll state from AbsListView and forwards every onScroll to the callback.
 * The state is read through getScrollState and starts at 0 before the first change.
 */
package unnamed;

import android.widget.AbsListView;

/** A list's scroll listener that keeps the scroll state and hands each scroll to its callback. */
public class ScrollStateListener implements AbsListView.OnScrollListener {
	private final ScrollCallback callback;
	private int scrollState;

	public ScrollStateListener(ScrollCallback callback) {
		this.callback = callback;
	}

	/** 0 while the list is still. */
	public int getScrollState() {
		return this.scrollState;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The values are AbsListView.OnScrollListener's constants, where SCROLL_STATE_IDLE is 0.
		this.scrollState = scrollState;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.callback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
