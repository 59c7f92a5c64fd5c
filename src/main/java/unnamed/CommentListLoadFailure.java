/*
 * Posted by CommentListLoader when a load fails or throws. It only closes the progress dialog, so
 * the list shown stays as it was.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentListLoadFailure implements Runnable{
	
	private CommentListLoader owner;
	
	CommentListLoadFailure(CommentListLoader owner){
		this.owner = owner;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.owner.view).dismiss();
	}

}
