package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentLikeRunnable implements Runnable {
	final CommentRemoveClickListener click;

	CommentLikeRunnable(CommentRemoveClickListener click) {
		this.click = click;
	}

	@Override
	public final void run() {
		try {
			// Runs in the calling thread. Failure shows the server message, success starts the
			// fade. Exceptions are only logged.
			StatusInfo result = ApiClient.deleteComment(this.click.adapter.activity, this.click.item.replyId);
			if (!result.success)
				WeShopCommentListView
						.getUiHandler(this.click.adapter.commentListView)
						.post(new CommentLikeResultRunnable(this, result));
			else {
				WeShopCommentListView.getUiHandler(this.click.adapter.commentListView).post(
					new CommentLikeAnimationRunnable(this));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
