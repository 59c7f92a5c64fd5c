/*
 * Blocks in ApiClient.getMessageHistory, so run belongs on a worker thread. The result always goes
 * to the view's UI handler inside a MessageHistoryShowTask.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopMessageHistroyListView;

/** Fetches the next older page of the message history off the UI thread, and shows it on it. */
public final class MessageHistoryLoadTask implements Runnable {
	private final WeShopMessageHistroyListView view;

	public MessageHistoryLoadTask(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		MessagePage page = null;
		try {
			// Asks for the page after the current one, 20 messages per page: with page 0 shown,
			// page 1 is fetched.
			page = ApiClient.getMessageHistory(WeShopMessageHistroyListView.getActivity(this.view),
					WeShopMessageHistroyListView.getActionItem(this.view).actionParam,
					WeShopMessageHistroyListView.getPage(this.view) + 1, 20);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Posted even when the fetch threw, with page null, so the show task still ends the
		// loading state and reports the failure.
		WeShopMessageHistroyListView.getUiHandler(this.view).post(new MessageHistoryShowTask(this.view, page));
	}
}
