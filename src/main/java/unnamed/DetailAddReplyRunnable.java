/*
 * Adds a newly posted reply to a detail page. It first empties and unfocuses the reply input,
 * hides the keyboard and restores the plain input frame. It then puts the reply at the front of
 * the detail's reply list and switches the page to tab 0. With no replies yet, a new list and
 * ReplyAdapter are created and the reply list view is made visible; otherwise the existing adapter
 * is notified.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopDetailPageView;

import java.util.ArrayList;

final class DetailAddReplyRunnable implements Runnable {
	private ReplySubmitRunnable owner;
	private ReplyResult reply;

	DetailAddReplyRunnable(ReplySubmitRunnable owner, ReplyResult reply) {
		this.owner = owner;
		this.reply = reply;
	}

	@Override
	public final void run() {
		// The keyboard is hidden using the window token of this same input view.
		WeShopDetailPageView.getReplyInput(this.owner.listener.detailView).setText("");
		WeShopDetailPageView.getInputMethodManager(this.owner.listener.detailView).hideSoftInputFromWindow(WeShopDetailPageView.getReplyInput(this.owner.listener.detailView).getWindowToken(), 0);
		WeShopDetailPageView.getReplyInput(this.owner.listener.detailView).setBackgroundResource(R.drawable.edittext_frame);
		WeShopDetailPageView.getReplyInput(this.owner.listener.detailView).clearFocus();
		// A null list and an empty list both take the else branch, which replaces the field with a
		// new list holding only this reply.
		if ((WeShopDetailPageView.getDetail(this.owner.listener.detailView).replyInfo.replies != null) && (WeShopDetailPageView.getDetail(this.owner.listener.detailView).replyInfo.replies.size() > 0)) {
			// at most three replies are kept: the oldest shown one is dropped
			if ((WeShopDetailPageView.getDetail(this.owner.listener.detailView).replyInfo.replies.size() <= 0) || (WeShopDetailPageView.getDetail(this.owner.listener.detailView).replyInfo.replies.size() > 2)) {
				// Three replies [a, b, c] become [new, a, b]: the entry at index 2 is dropped,
				// then the new item is inserted at the front.
				WeShopDetailPageView.getDetail(this.owner.listener.detailView).replyInfo.replies.remove(2);
				WeShopDetailPageView.getDetail(this.owner.listener.detailView).replyInfo.replies.add(0, this.reply.item);
				WeShopDetailPageView.getReplyAdapter(this.owner.listener.detailView).notifyDataSetChanged();
			} else {
				// With one or two replies nothing is dropped; for example, [a] becomes [new, a].
				WeShopDetailPageView.getDetail(this.owner.listener.detailView).replyInfo.replies.add(0, this.reply.item);
				WeShopDetailPageView.getReplyAdapter(this.owner.listener.detailView).notifyDataSetChanged();
			}
		} else {
			WeShopDetailPageView.getDetail(this.owner.listener.detailView).replyInfo.replies = new ArrayList();
			WeShopDetailPageView.getReplyListView(this.owner.listener.detailView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetail(this.owner.listener.detailView).replyInfo.replies.add(this.reply.item);
			// A new adapter is built here because the replies field now points to a new list
			// object.
			WeShopDetailPageView.setReplyAdapter(this.owner.listener.detailView, new ReplyAdapter(this.owner.listener.detailView, WeShopDetailPageView.getDetail(this.owner.listener.detailView).replyInfo.replies));
			WeShopDetailPageView.getReplyListView(this.owner.listener.detailView).setAdapter(WeShopDetailPageView.getReplyAdapter(this.owner.listener.detailView));
		}
		// Tab 0 is selected after every added reply.
		this.owner.listener.detailView.setTab(0);
	}
}
