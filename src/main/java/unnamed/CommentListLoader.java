package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

//异步加载评论
public final class CommentListLoader implements Runnable {
	
	final WeShopCommentListView view;

	public CommentListLoader(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Each run toggles the filter. If self-only was set, it loads all comments and clears the
		// flag; otherwise it adds &self=1 and sets the flag.
		try {
			CommentPage commentsResult;
			if (WeShopCommentListView.isSelfOnly(this.view)) {
				// The URL is stored on the current action because CommentSubmitTask parses it
				// later.
				WeShopCommentListView.getActionItem(this.view).actionParam = WeShopCommentListView
						.getBaseUrl(this.view);
				// Always fetches page 1 with 20 items per page.
				commentsResult = ApiClient.fetchComments(WeShopCommentListView.getActivity(this.view),
						WeShopCommentListView.getActionItem(this.view).actionParam, 1, 20);
				WeShopCommentListView.setSelfOnly(this.view, false);
			} else {
				// Adding &self=1 at the end keeps the second and third query parts in place, which
				// CommentSubmitTask reads by position.
				WeShopCommentListView.getActionItem(this.view).actionParam = WeShopCommentListView
						.getBaseUrl(this.view) + "&self=1";
				commentsResult = ApiClient.fetchComments(WeShopCommentListView.getActivity(this.view),
						WeShopCommentListView.getActionItem(this.view).actionParam, 1, 20);
				WeShopCommentListView.setSelfOnly(this.view, true);
			}
			if (commentsResult.status.success) {

				WeShopCommentListView.setPageCount(this.view,
						commentsResult.paging.pageCount);
				WeShopCommentListView.setPageIndex(this.view,
						commentsResult.paging.pageIndex);

				// lastPage is true only when the returned page equals pageCount, e.g. page 3 of 3.
				if (WeShopCommentListView.getPageIndex(this.view) == WeShopCommentListView.getPageCount(this.view)) {
					WeShopCommentListView.getListView(this.view).lastPage = true;
				} else {
					WeShopCommentListView.getListView(this.view).lastPage = false;
				}

				// The old list is replaced only when the page has items, on the UI thread, where the
				// adapter reads it. An empty page keeps the previous list, restores the unfiltered URL
				// and shows a toast, but the self-only flag stays toggled.
				if (commentsResult.comments.size() > 0) {
					WeShopCommentListView.getUiHandler(this.view).post(new CommentListLoadSuccess(this, commentsResult.comments));
				} else {
					WeShopCommentListView.getActionItem(this.view).actionParam = WeShopCommentListView
							.getBaseUrl(this.view);
					WeShopCommentListView.getUiHandler(this.view).post(new CommentListEmptyRunnable(this));
				}

			} else {
				WeShopCommentListView.getUiHandler(this.view).post(new CommentListLoadFailure(this));
			}
		} catch (Exception e) {
			// Any exception, including a null result, posts a handler that closes the progress
			// dialog, as a failed status does.
			e.printStackTrace();
			WeShopCommentListView.getUiHandler(this.view)
					.post(new CommentListLoadFailure(this));
		}
	}

}
