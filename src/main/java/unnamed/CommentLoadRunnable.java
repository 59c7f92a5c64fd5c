package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

public final class CommentLoadRunnable implements Runnable {
	final WeShopCommentListView commentListView;

	public CommentLoadRunnable(WeShopCommentListView paramWeShopCommentListView) {
		this.commentListView = paramWeShopCommentListView;
	}

	@Override
	public final void run() {
		// Set before the request, so the flag is on while the fetch runs.
		WeShopCommentListView.setLoading(this.commentListView, true);
		try {
			// actionId 222 selects the approvable-comment query, and every other id uses the plain
			// list. Both request 20 items per page.
			if (WeShopCommentListView.getActionItem(this.commentListView).actionId == 222)
				WeShopCommentListView.setCommentPage(
					this.commentListView,
					ApiClient.fetchApprovableComments(WeShopCommentListView.getActivity(this.commentListView),
							WeShopCommentListView.getActionItem(this.commentListView).actionParam,
							WeShopCommentListView.getPageIndex(this.commentListView), 20));
			else
				WeShopCommentListView.setCommentPage(
					this.commentListView,
					ApiClient.fetchComments(WeShopCommentListView.getActivity(this.commentListView),
							WeShopCommentListView.getActionItem(this.commentListView).actionParam,
							WeShopCommentListView.getPageIndex(this.commentListView), 20));
			// The server's paging replaces the local page index and count.
			if (WeShopCommentListView.getCommentPage(this.commentListView).status.success) {
				WeShopCommentListView
						.setPageIndex(this.commentListView,
						WeShopCommentListView
								.getCommentPage(this.commentListView).paging.pageIndex);
				WeShopCommentListView
						.setPageCount(this.commentListView,
						WeShopCommentListView
								.getCommentPage(this.commentListView).paging.pageCount);
				// lastPage is true only when the index equals the count, e.g. page 3 of 3.
				if (WeShopCommentListView
						.getPageIndex(this.commentListView) == WeShopCommentListView
						.getPageCount(this.commentListView))
					WeShopCommentListView.getListView(this.commentListView).lastPage = true;

				else
					WeShopCommentListView.getListView(this.commentListView).lastPage = false;
				WeShopCommentListView.refreshList(this.commentListView);
			} else {
				// As on an exception: the flag is cleared, and a next page that failed is asked for again.
				if (!WeShopCommentListView.isRefreshing(this.commentListView))
					WeShopCommentListView.setPageIndex(this.commentListView, WeShopCommentListView.getPageIndex(this.commentListView) - 1);
				WeShopCommentListView.setLoading(this.commentListView, false);
				WeShopCommentListView
						.getUiHandler(this.commentListView)
						.post(new CommentLoadFailedRunnable(this));
			}
		} catch (Exception e) {
			// On an exception the loading flag is cleared here, a next page that failed is asked for
			// again, and the exception message is shown on the UI thread.
			if (!WeShopCommentListView.isRefreshing(this.commentListView))
				WeShopCommentListView.setPageIndex(this.commentListView, WeShopCommentListView.getPageIndex(this.commentListView) - 1);
			WeShopCommentListView.setLoading(this.commentListView, false);
			WeShopCommentListView.getUiHandler(this.commentListView).post(
				new CommentErrorRunnable(this, e));
		}

	}
}
