/*
 * Lets ScrollStateListener forward the three counts of AbsListView's onScroll unchanged.
 */
package unnamed;

/** Told of each scroll of a list: its first visible row, the visible rows and all rows. */
public interface ScrollCallback {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
