package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentApprovalRunnable implements Runnable {
	final CommentMenuClickListener menu;

	CommentApprovalRunnable(CommentMenuClickListener menu) {
		this.menu = menu;
	}

	@Override
	public final void run() {
		try {
			// Built from base URL, path, pageExtension, commentId and the common params, e.g.
			// commentId 5 gives "?commentId=5" followed by those params.
			StatusInfo statusInfo = new StatusInfo(
                    HttpClient.request(this.menu.adapter.activity,
                    ApiConfig.getServerUrl(this.menu.adapter.activity, "")
                    + "/weshop/item/WsCommentApproval."
                    + ApiConfig.pageExtension
                    + "?commentId="
                    + this.menu.item.replyId
                    + ApiConfig.getCommonParams(this.menu.adapter.activity),
                    0, true, false).getObject("StatusInfo"));
			// Every outcome, including an exception, posts a runnable that dismisses the progress
			// dialog.
			if (statusInfo.success)
				WeShopCommentListView.getUiHandler(this.menu.adapter.commentListView).post(
					new CommentApprovedRunnable(this, statusInfo));
			else
				WeShopCommentListView.getUiHandler(this.menu.adapter.commentListView).post(
					new CommentApprovalFailedRunnable(this, statusInfo));
		} catch (Exception e) {
			e.printStackTrace();
			WeShopCommentListView.getUiHandler(this.menu.adapter.commentListView).post(
				new CommentApprovalErrorRunnable(this));
		}
	}
}
