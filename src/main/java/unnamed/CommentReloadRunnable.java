package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

public final class CommentReloadRunnable implements Runnable {
	private WeShopCommentListView commentListView;

	public CommentReloadRunnable(WeShopCommentListView paramWeShopCommentListView) {
		this.commentListView = paramWeShopCommentListView;
	}

	@Override
	public final void run() {
		try {
            // Always requests page 1 of the approvable list with 20 items.
            final CommentPage page = ApiClient.fetchApprovableComments(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getActionItem(this.commentListView).actionParam, 1, 20);
            if (page.status.success) {
                // Old comments are cleared only after a successful response, so a failed reload
                // keeps the current list; the refresh clears them on the UI thread, where the
                // adapter reads them.
                WeShopCommentListView.setRefreshing(this.commentListView, true);
                WeShopCommentListView.setCommentPage(this.commentListView, page);
                WeShopCommentListView.refreshList(this.commentListView);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }

	}
}
