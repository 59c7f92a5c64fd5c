/*
 * Runs on a worker thread and builds the reply from the detail view's input and reply target. It
 * calls ApiClient.submitReply with the item id, then posts DetailAddReplyRunnable on success or
 * DetailUpdateRunnable on failure to the UI handler.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopDetailPageView;

/**
 * Posts the reply input's text on the goods item. While the text still starts with the prefix
 * that a tap on a reply put there ("@name:"), it answers that reply, with the text after the
 * prefix; else it is a reply of its own.
 */
final class ReplySubmitRunnable implements Runnable {
	final ReplySendClickListener listener;

	ReplySubmitRunnable(ReplySendClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		WeShopDetailPageView view = this.listener.detailView;
		try {
			String text = WeShopDetailPageView.getReplyInput(view).getText().toString();
			String prefix = WeShopDetailPageView.getReplyPrefix(view);
			long parentId = 0, replyId = 0;
			// For example, with prefix "@x:" and text "@x:ok", the sent text is "ok" with the
			// stored ids. If the user has edited the prefix away, both ids stay 0.
			if (prefix != null && text.startsWith(prefix)) {
				text = text.substring(prefix.length());
				parentId = WeShopDetailPageView.getReplyParentId(view);
				replyId = WeShopDetailPageView.getReplyId(view);
			}
			ReplyResult result = ApiClient.submitReply(WeShopDetailPageView.getActivity(view),
					WeShopDetailPageView.getDetail(view).itemId, text, parentId, replyId);
			if (result.status.success)
				WeShopDetailPageView.getUiHandler(view).post(new DetailAddReplyRunnable(this, result));
			else
				WeShopDetailPageView.getUiHandler(view).post(new DetailUpdateRunnable(this, result));
		} catch (Exception e) {
			// Any failure is only printed and nothing is posted, so the UI gets no sign of it.
			e.printStackTrace();
		}
	}
}
