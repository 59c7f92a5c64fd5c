/*
 * Starts a reply to a comment: it gives the list's comment input the reply frame, fills it with an
 * @name: prefix, puts the cursor after that prefix and opens the soft keyboard. It then records on
 * the list view which comment and which user the reply is aimed at.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentAtClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private ReplyItem item;
	private int position;

	CommentAtClickListener(CommentAdapter adapter, ReplyItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View paramView) {
		WeShopCommentListView.getCommentInput(this.adapter.commentListView).setBackgroundResource(R.drawable.edittext_frame_at_bar);
		WeShopCommentListView.getCommentInput(this.adapter.commentListView).requestFocus();
		WeShopCommentListView
				.setReplyPrefix(this.adapter.commentListView, new StringBuilder("@")
						.append(this.item.userName).append(":").toString());
		WeShopCommentListView.getCommentInput(this.adapter.commentListView).setText(
				WeShopCommentListView.getReplyPrefix(this.adapter.commentListView));
		// The + 2 counts the "@" and ":" around the name, so for "Ann" the text "@Ann:" has length
		// 5 and the cursor lands at 5, the end of the text.
		WeShopCommentListView.getCommentInput(this.adapter.commentListView).setSelection(
				this.item.userName.length() + 2);
		((InputMethodManager) WeShopCommentListView
				.getCommentInput(this.adapter.commentListView).getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
				WeShopCommentListView.getCommentInput(this.adapter.commentListView), 0);
		// Both target ids come from the adapter's list at the position captured at bind time, not
		// from the item field; parentId becomes the reply user id and replyId the reply comment
		// id.
		WeShopCommentListView.setReplyUserId(this.adapter.commentListView,
				((ReplyItem) this.adapter.items.get(this.position))
						.parentId);
		WeShopCommentListView.setReplyCommentId(this.adapter.commentListView,
				((ReplyItem) this.adapter.items.get(this.position))
						.replyId);
	}
}
