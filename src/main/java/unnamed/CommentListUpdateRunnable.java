/*
 * Merges the last fetched comment page into the list view's comment list and updates the list on
 * screen. On a refresh the old list is cleared first, and the page's comments are then appended in
 * their order. For page 1 a new CommentAdapter is built over that list and set on the list view,
 * while later pages only notify the adapter already set. The loading flag is cleared at the end of
 * run.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentListUpdateRunnable implements Runnable {
	private WeShopCommentListView commentListView;

	public CommentListUpdateRunnable(WeShopCommentListView paramWeShopCommentListView) {
		this.commentListView = paramWeShopCommentListView;
	}

	@Override
	public final void run() {
		// A refresh replaces the list instead of appending to it; the adapter is told, should the
		// page hold no comments.
		if (WeShopCommentListView.isRefreshing(this.commentListView)) {
			WeShopCommentListView.getComments(this.commentListView).clear();
			if (WeShopCommentListView.getCommentAdapter(this.commentListView) != null)
				WeShopCommentListView.getCommentAdapter(this.commentListView).notifyDataSetChanged();
		}
		if (WeShopCommentListView.getCommentPage(this.commentListView).comments.size() > 0) {
			Iterator localIterator = WeShopCommentListView.getCommentPage(
				this.commentListView).comments.iterator();
			while (localIterator.hasNext()) {
				ReplyItem localReplyItem = (ReplyItem) localIterator.next();
				WeShopCommentListView.getComments(this.commentListView).add(localReplyItem);
			}
			// Page 2 and above rely on the adapter already in place, which holds the list the new
			// items were just added to; page 1, including a refresh, gets a fresh adapter.
			if (WeShopCommentListView.getPageIndex(this.commentListView) > 1) {
				WeShopCommentListView.getCommentAdapter(this.commentListView).notifyDataSetChanged();
			} else {
				WeShopCommentListView
						.setCommentAdapter(this.commentListView,
						new CommentAdapter(this.commentListView,
						WeShopCommentListView
								.getActivity(this.commentListView),
						WeShopCommentListView
								.getLoadMoreCallback(this.commentListView),
						WeShopCommentListView
								.getComments(this.commentListView)));
				WeShopCommentListView
						.getListView(this.commentListView)
						.setAdapter(
							WeShopCommentListView
									.getCommentAdapter(this.commentListView));
			}
		}
		WeShopCommentListView.setLoading(this.commentListView, false);
	}
}
