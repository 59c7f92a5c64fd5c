/*
 * UI-thread step for an approval that the server rejected; it keeps the parsed status so the
 * server's message can be shown to the user.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentApprovalFailedRunnable implements Runnable {
	private CommentApprovalRunnable task;
	/**
	 * Parsed StatusInfo whose success flag was false; only its message is read.
	 */
	private StatusInfo response;

	CommentApprovalFailedRunnable(CommentApprovalRunnable task, StatusInfo response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		// Dismisses the progress dialog, then shows the server's message for the failed approval.
		WeShopCommentListView.getProgressDialog(this.task.click.adapter.commentListView).dismiss();
		Toast.makeText(this.task.click.adapter.commentListView.getContext(),
			this.response.message, Toast.LENGTH_SHORT).show();
	}
}
