/*
 * Opens the home page of a reply's author when the avatar is tapped, passing the author's homepage
 * UID as the hpUid parameter. A UID of zero or less ignores the tap.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

final class UserClickListener implements View.OnClickListener
{
	private ReplyAdapter adapter;
	private ReplyItem item;

	UserClickListener(ReplyAdapter adapter, ReplyItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		if (this.item.homepageUid > 0)
		{
			ActionItem item = new ActionItem();
			item.actionType = ActionType.USER_HOME;
			item.actionParam = "&hpUid=" + this.item.homepageUid;
			ActivityLauncher.launch(WeShopDetailPageView.getActivity(adapter.detailView), item, null);
		}
	}
}
