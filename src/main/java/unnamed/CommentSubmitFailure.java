/*
 * Posted by CommentSubmitTask when the server rejects a comment. It shows the server's status
 * message through the view's showMessage and leaves the typed text in place.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

//提示失败信息
final class CommentSubmitFailure implements Runnable{
	
	private CommentSubmitTask host;
	
	private CommentSubmitResult result;
	
	CommentSubmitFailure(CommentSubmitTask host,CommentSubmitResult result){
		this.host = host;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(host.view, WeShopCommentListView.getActivity(host.view),
				this.result.status.message);
	}

}
