/*
 * Handles a tap on a comment's approval button. Once login is ensured, it shows the list's
 * progress dialog and runs CommentApprovalRunnable on a new thread. The fields are package-private
 * and final so that runnable can read the adapter, item and row holder.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentApprovalClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final ReplyItem item;
	final WeShopCommentViewHolder holder;

	CommentApprovalClickListener(CommentAdapter adapter, ReplyItem item, WeShopCommentViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View paramView) {
		// The dialog shows and the request thread starts only when ensureLoggedIn returns true. Its
		// result runnables dismiss the dialog.
		if (ImageUtils.ensureLoggedIn(this.adapter.activity)) {
			WeShopCommentListView.getProgressDialog(this.adapter.commentListView).show();
			new Thread(new CommentApprovalRunnable(this)).start();
		}
	}
}
