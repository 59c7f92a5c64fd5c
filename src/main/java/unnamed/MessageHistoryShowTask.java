/*
 * Runs on the UI thread after MessageHistoryLoadTask. It ends the loading state first, then either
 * reports the failure or merges the page into the view's message list, creating the adapter on the
 * first success. Paging, user info and the newest send time are stored on the view along the way.
 */
package unnamed;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopMessageHistroyListView;

/**
 * Puts a fetched page of older messages above the shown ones, keeping the list where it was; the
 * first page scrolls to the newest. A failed page shows why.
 */
final class MessageHistoryShowTask implements Runnable {
	private final WeShopMessageHistroyListView view;
	private final MessagePage page;

	MessageHistoryShowTask(WeShopMessageHistroyListView view, MessagePage page) {
		this.view = view;
		this.page = page;
	}

	@Override
	public final void run() {
		// Called before any check, so a failed load does not leave the view stuck in its loading
		// state.
		WeShopMessageHistroyListView.endLoad(this.view);
		if (this.page == null || !this.page.status.success) {
			WeShopMessageHistroyListView.showMessageDialog(this.view, WeShopMessageHistroyListView.getActivity(this.view),
					this.page == null ? this.view.getContext().getString(R.string.load_failed) : this.page.status.message);
			return;
		}
		// first is read before setPaging is handed the new page number.
		boolean first = WeShopMessageHistroyListView.getPage(this.view) == 0;
		WeShopMessageHistroyListView.setPaging(this.view, this.page.paging.page, this.page.paging.pageCount);
		WeShopMessageHistroyListView.setUserInfo(this.view, this.page.userInfo);
		// Each fetched page holds older messages, so it goes in at index 0, keeping its own
		// oldest-first order.
		WeShopMessageHistroyListView.getMessages(this.view).addAll(0, this.page.messages);
		// Only the first page sets the last time. It takes it from the page's final message, which
		// is the newest since pages are oldest first.
		if (first && this.page.messages.size() > 0)
			WeShopMessageHistroyListView.setLastTime(this.view,
					((MessageItem) this.page.messages.get(this.page.messages.size() - 1)).sendTime);
		// The adapter wraps the view's message list itself, so later pages only need
		// notifyDataSetChanged.
		if (this.view.messageAdapter == null) {
			this.view.messageAdapter = new MessageAdapter(this.view, WeShopMessageHistroyListView.getActivity(this.view),
					WeShopMessageHistroyListView.getMessages(this.view));
			WeShopMessageHistroyListView.getListView(this.view).setAdapter(this.view.messageAdapter);
		} else {
			this.view.messageAdapter.notifyDataSetChanged();
		}
		// After an older page, index page.messages.size() is the row that was on top before. With
		// 5 rows shown and 20 fetched, row 20 is the old row 0, so the list does not jump.
		WeShopMessageHistroyListView.getListView(this.view).setSelection(
				first ? WeShopMessageHistroyListView.getMessages(this.view).size() - 1 : this.page.messages.size());
	}
}
