/*
 * Runs on the UI thread after the server accepts a comment. It hides the keyboard and resets the
 * input box, then puts the returned comment at the top of the list.
 */
package unnamed;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopCommentListView;

//提交评论后更新界面
final class CommentSubmitSuccess implements Runnable{
	
	private CommentSubmitTask host;
	
	private CommentSubmitResult result;
	
	CommentSubmitSuccess(CommentSubmitTask host,CommentSubmitResult result){
		this.host = host;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getInputMethodManager(host.view).hideSoftInputFromWindow(
				WeShopCommentListView.getCommentInput(host.view).getWindowToken(), 0);
		// Empties the box, restores its dialog background and drops focus, ready for the next
		// comment.
		WeShopCommentListView.getCommentInput(host.view).setText("");
		WeShopCommentListView.getCommentInput(host.view).setBackgroundResource(R.drawable.dialog);
		WeShopCommentListView.getCommentInput(host.view).clearFocus();
		// Index 0 puts the new comment first, ahead of those already loaded.
		WeShopCommentListView.getComments(host.view).add(0, this.result.comment);
		WeShopCommentListView.getCommentAdapter(host.view).notifyDataSetChanged();
	}

}
