/*
 * Reports an exception from a comment-page load on the UI thread by passing the exception's
 * message and the list's activity to the list view's showMessage.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentErrorRunnable implements Runnable {
	private CommentLoadRunnable loader;
	private Exception error;

	CommentErrorRunnable(CommentLoadRunnable loader, Exception e) {
		this.loader = loader;
		this.error = e;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.loader.commentListView,
			WeShopCommentListView.getActivity(this.loader.commentListView), this.error.getMessage());
	}
}
