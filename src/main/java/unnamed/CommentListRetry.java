package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

public final class CommentListRetry implements Runnable {
	
	private WeShopCommentListView view;
	
	public CommentListRetry(WeShopCommentListView view){
		this.view = view;
	}

	@Override
	public final void run() {
		// Repeats the comment load, identical in effect to CommentListReloader.
		WeShopCommentListView.loadComments(this.view);		
	}

}
