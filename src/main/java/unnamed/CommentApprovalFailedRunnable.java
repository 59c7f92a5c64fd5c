package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentApprovalFailedRunnable implements Runnable {
	private CommentApprovalRunnable task;
	private StatusInfo response;

	CommentApprovalFailedRunnable(CommentApprovalRunnable task, StatusInfo response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		// Dismisses the progress dialog, then shows the server's message for the failed approval.
		// Duration 0 is Toast.LENGTH_SHORT.
		WeShopCommentListView.getProgressDialog(this.task.menu.adapter.commentListView).dismiss();
		Toast.makeText(this.task.menu.adapter.commentListView.getContext(),
			this.response.message, 0).show();
	}
}
