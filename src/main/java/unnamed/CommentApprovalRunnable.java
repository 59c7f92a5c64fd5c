/*
 * Sends one approval request for a comment and posts the outcome to the list's UI handler as one
 * of three runnables: success, rejected, or exception. All three dismiss the progress dialog, so
 * the dialog closes whichever path is taken.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentApprovalRunnable implements Runnable {
	/**
	 * Click that started the request; its item supplies the comment id, and its adapter supplies
	 * the activity and the list view.
	 */
	final CommentApprovalClickListener click;

	CommentApprovalRunnable(CommentApprovalClickListener click) {
		this.click = click;
	}

	@Override
	public final void run() {
		try {
			// The URL is the server base, the WsCommentApproval path with ApiConfig's page
			// extension, a commentId query holding the item's replyId, and then the common
			// parameters.
			StatusInfo statusInfo = new StatusInfo(
                    HttpClient.request(this.click.adapter.activity,
                    ApiConfig.getServerUrl(this.click.adapter.activity, "")
                    + "/weshop/item/WsCommentApproval."
                    + ApiConfig.pageExtension
                    + "?commentId="
                    + this.click.item.replyId
                    + ApiConfig.getCommonParams(this.click.adapter.activity),
                    0, true, false).getObject("StatusInfo"));
			if (statusInfo.success)
				WeShopCommentListView.getUiHandler(this.click.adapter.commentListView).post(
					new CommentApprovedRunnable(this, statusInfo));
			else
				WeShopCommentListView.getUiHandler(this.click.adapter.commentListView).post(
					new CommentApprovalFailedRunnable(this, statusInfo));
		} catch (Exception e) {
			// Any exception from the request or from building StatusInfo ends here, and a UI step
			// is still posted so the dialog gets dismissed.
			e.printStackTrace();
			WeShopCommentListView.getUiHandler(this.click.adapter.commentListView).post(
				new CommentApprovalErrorRunnable(this));
		}
	}
}
