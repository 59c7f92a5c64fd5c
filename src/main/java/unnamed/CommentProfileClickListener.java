/*
 * Opens the home page of a comment's author when the avatar is tapped, by launching a USER_HOME
 * action through ActivityLauncher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentProfileClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private ReplyItem item;

	CommentProfileClickListener(CommentAdapter adapter, ReplyItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Opens a profile only for a positive homepageUid outside the approvable list (actionId 222).
		// homepageUid 0 does nothing.
		if ((this.item.homepageUid > 0L) && (WeShopCommentListView.getActionItem(this.adapter.commentListView).actionId != 222)) {
			ActionItem localActionItem = new ActionItem();
			localActionItem.actionType = ActionType.USER_HOME;
			// The parameter is a query fragment; for example, homepageUid 42 gives "&hpUid=42".
			localActionItem.actionParam = ("&hpUid=" + this.item.homepageUid);
			ActivityLauncher.launch(this.adapter.activity, localActionItem,
				null);
		}
	}
}
