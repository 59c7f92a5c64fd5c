/*
 * Applies a successful approval on the UI thread: it closes the progress dialog, adds one to the
 * item's replyCount, redraws the likes label in the holder captured by the click, and toasts the
 * server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentApprovedRunnable implements Runnable {
	private CommentApprovalRunnable task;
	private StatusInfo response;

	CommentApprovedRunnable(CommentApprovalRunnable task, StatusInfo response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.task.click.adapter.commentListView).dismiss();
		// The count is kept on the shared ReplyItem, so a later rebind shows the same value; for
		// example, 4 becomes 5.
		this.task.click.item.replyCount = (1 + this.task.click.item.replyCount);
        this.task.click.holder.replyText.setText(this.task.click.adapter.activity.getResources().getString(R.string.comment_likes) + " " + this.task.click.item.replyCount);
        Toast.makeText(this.task.click.adapter.commentListView.getContext(), this.response.message, Toast.LENGTH_SHORT).show();
	}
}
