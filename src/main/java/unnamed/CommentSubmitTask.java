/*
 * Sends the typed comment on a worker thread. The ids come from the action parameter, and the
 * reply target is cleared unless the text still holds the reply prefix. The result is posted to
 * the UI handler as a success or failure Runnable.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopCommentListView;

/**
 * 提交评论的异步任务
 * 
 */
public final class CommentSubmitTask implements Runnable {

    final WeShopCommentListView view;

	public CommentSubmitTask(WeShopCommentListView view){
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {

			// The parameter is split on "&". The value after "=" in the second part is istid, and
			// in the third part it is replyid. For example, "x&a=5&b=7" gives 5 and 7.
			String[] todo = WeShopCommentListView.getActionItem(this.view).actionParam.split("&");
			long istid = Long.parseLong(todo[1].split("=")[1]);

			long replyid = Long.parseLong(todo[2].split("=")[1]);

			// If there is no reply prefix, or the user deleted it from the text, both reply ids
			// become 0 and the comment is sent as a plain one.
			if (WeShopCommentListView.getReplyPrefix(this.view) == null
					|| WeShopCommentListView.getCommentInput(this.view).getText().toString()
							.indexOf(WeShopCommentListView.getReplyPrefix(this.view)) == -1) {
				WeShopCommentListView.setReplyUserId(this.view, 0L);
				WeShopCommentListView.setReplyCommentId(this.view, 0L);
			}

			// The network call runs on this thread. The result is handed to the UI thread only
			// through the posts below.
			CommentSubmitResult submitResult = ApiClient
					.submitComment(WeShopCommentListView.getActivity(this.view), istid,
							WeShopCommentListView.getCommentInput(this.view).getText().toString(),
							WeShopCommentListView.getReplyUserId(this.view), WeShopCommentListView.getReplyCommentId(this.view), replyid, "", "");
			if (submitResult.status.success) {
				WeShopCommentListView.getUiHandler(this.view)
						.post(new CommentSubmitSuccess(this, submitResult));
			} else {
				WeShopCommentListView.getUiHandler(this.view)
						.post(new CommentSubmitFailure(this, submitResult));
			}
		} catch (Exception e) {
			// A malformed parameter or a failed call ends here and posts nothing, so the user gets
			// no message.
			e.printStackTrace();
		}
	}
	
}
