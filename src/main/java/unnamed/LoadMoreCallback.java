/*
 * One-method callback, invoked by LoadMoreListAdapter while it binds the last row.
 */
package unnamed;

/** Asked for the next page when a list shows its last row. */
public interface LoadMoreCallback {
	void onLoadMore();
}
