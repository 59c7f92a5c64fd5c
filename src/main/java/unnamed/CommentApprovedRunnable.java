package unnamed;

import android.widget.Toast;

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
		WeShopCommentListView.getProgressDialog(this.task.menu.adapter.commentListView).dismiss();
		// The count is bumped locally without a refetch. The label uses the same resource and
		// format as the adapter.
		this.task.menu.item.replyCount = (1 + this.task.menu.item.replyCount);
        this.task.menu.holder.replyText.setText(this.task.menu.adapter.activity.getResources().getString(2131165653) + " " + this.task.menu.item.replyCount);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.task.menu.adapter.commentListView.getContext(), this.response.message, 0).show();
	}
}
