/*
 * Posted by CommentLoadRunnable. It reads the status from the page the view currently holds
 * instead of carrying one, so it shows whatever page the view has when it runs.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentLoadFailedRunnable implements Runnable {
	private CommentLoadRunnable loader;

	CommentLoadFailedRunnable(CommentLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		// Posted when the server reports failure; it shows the returned page's status message.
		WeShopCommentListView.showMessage(this.loader.commentListView,
			WeShopCommentListView.getActivity(this.loader.commentListView),
				WeShopCommentListView.getCommentPage(this.loader.commentListView).status.message);
	}
}
