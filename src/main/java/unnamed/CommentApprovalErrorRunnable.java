/*
 * Runs on the list's UI handler after the approval request throws, and only dismisses the list's
 * progress dialog, showing no message.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentApprovalErrorRunnable implements Runnable {
	private CommentApprovalRunnable task;

	CommentApprovalErrorRunnable(CommentApprovalRunnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.task.click.adapter.commentListView).dismiss();
	}
}
