/*
 * Shows the status message of a reply result through the detail page's showMessage, using the
 * page's activity, without changing the reply list.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopDetailPageView;

final class DetailUpdateRunnable implements Runnable {
	private ReplySubmitRunnable owner;
	private ReplyResult reply;

	DetailUpdateRunnable(ReplySubmitRunnable owner, ReplyResult reply) {
		this.owner = owner;
		this.reply = reply;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.owner.listener.detailView,
		WeShopDetailPageView.getActivity(this.owner.listener.detailView), this.reply.status.message);
	}
}
