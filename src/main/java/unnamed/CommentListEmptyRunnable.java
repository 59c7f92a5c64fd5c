/*
 * Posted by CommentListLoader when the toggled list comes back empty. It reaches the view through
 * the loader's field and shows a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopCommentListView;

/** The clover's list came back empty: closes the progress dialog and says so; the list stays. */
final class CommentListEmptyRunnable implements Runnable {
	private CommentListLoader owner;

	CommentListEmptyRunnable(CommentListLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(owner.view).dismiss();
		Toast.makeText(WeShopCommentListView.getActivity(owner.view),
				WeShopCommentListView.getActivity(owner.view).getResources().getString(R.string.no_comments),
				Toast.LENGTH_SHORT).show();
	}
}
