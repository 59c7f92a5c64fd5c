/*
 * Runnable whose only step is the view's loadComments, so a reload can be posted or run later.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

public final class CommentListReloader implements Runnable {
	
	private WeShopCommentListView view;
	
	public CommentListReloader(WeShopCommentListView view){
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopCommentListView.loadComments(this.view);
	}

}
