/*
 * Calls the server to delete the comment with the item's reply id. It then posts either the
 * failure runnable or the fade runnable to the UI handler. Passing this lets both reach the click
 * listener's adapter, item and position.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentDeleteRunnable implements Runnable {
	final CommentRemoveClickListener click;

	CommentDeleteRunnable(CommentRemoveClickListener click) {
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
						.post(new CommentDeleteFailedRunnable(this, result));
			else {
				WeShopCommentListView.getUiHandler(this.click.adapter.commentListView).post(
					new CommentFadeOutRunnable(this));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
