/*
 * Posted to the list's UI handler by CommentDeleteRunnable when the server rejects a delete. It
 * holds the returned status and reaches the list view and activity through the runnable's click
 * listener.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentDeleteFailedRunnable implements Runnable {
	private CommentDeleteRunnable task;
	private StatusInfo response;

	CommentDeleteFailedRunnable(CommentDeleteRunnable task, StatusInfo response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		// Shows the server message after the delete failed.
		WeShopCommentListView.showMessage(this.task.click.adapter.commentListView, this.task.click.adapter.activity, this.response.message);
	}
}
