/*
 * Chooses an action by the tapped view's id. Any id other than the toggle or refresh starts a
 * submit. Only the toggle shows the progress dialog before its thread starts.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopCommentListView;

/**
 * The buttons around the comment list: the clover switches between the user's own comments and
 * all, refresh loads the first page again, send posts the input; each in the background.
 */
public final class CommentBarClickListener implements View.OnClickListener {
	private WeShopCommentListView view;

	public CommentBarClickListener(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.commentToggle) {
			WeShopCommentListView.getProgressDialog(this.view).show();
			new Thread(new CommentListLoader(this.view)).start();
		} else if (v.getId() == R.id.commentRefresh) {
			new Thread(new CommentListReloader(this.view)).start();
		} else {
			// This branch catches every other view id, not just the send button.
			new Thread(new CommentSubmitTask(this.view)).start();
		}
	}
}
