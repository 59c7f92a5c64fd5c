/*
 * Runs on the UI thread after a comment page with items arrives. It closes the progress dialog and
 * sets the toggle icon for the new mode. It replaces the view's comments with the page's list.
 */
package unnamed;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopCommentListView;

import java.util.ArrayList;

//加载完成后调用更换页眉图标的方法
final class CommentListLoadSuccess implements Runnable{
    private CommentListLoader owner;
	private ArrayList comments;
	
	CommentListLoadSuccess(CommentListLoader owner, ArrayList comments){
		this.owner = owner;
		this.comments = comments;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(owner.view).dismiss();
        // The loader has already toggled the self-only flag, so clover1 marks the own-comments
        // view and clover2 the full list.
        if (WeShopCommentListView.isSelfOnly(owner.view)) {
			WeShopCommentListView.getToggleIcon(owner.view).setImageDrawable(WeShopCommentListView.getActivity(owner.view).getResources().getDrawable(R.drawable.clover1));
		}else{
			WeShopCommentListView.getToggleIcon(owner.view).setImageDrawable(WeShopCommentListView.getActivity(owner.view).getResources().getDrawable(R.drawable.clover2));
		}
		// The list is replaced either way; the adapter, once one exists, is told.
		WeShopCommentListView.getComments(owner.view).clear();
		// The view's list object is kept and refilled, so an adapter built on it keeps seeing the
		// current data.
		WeShopCommentListView.getComments(owner.view).addAll(this.comments);
		if (WeShopCommentListView.getCommentAdapter(owner.view) != null)
			WeShopCommentListView.getCommentAdapter(owner.view).notifyDataSetChanged();
	}

}
