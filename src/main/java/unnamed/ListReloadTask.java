/*
 * Runnable that reloads the list view held by its listener, reading that view and its activity
 * only when run.
 */
package unnamed;

import cn.zhui.client666223.view.CListView;

/** Loads a list page again from its first page. */
final class ListReloadTask implements Runnable {
	private final ListActivityResultListener listener;

	ListReloadTask(ListActivityResultListener listener) {
		this.listener = listener;
	}

	public final void run() {
		CListView.reload(this.listener.view, CListView.getActivity(this.listener.view));
	}
}
