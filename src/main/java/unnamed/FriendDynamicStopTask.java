/*
 * Posted through the UI handler when a dynamics page request fails or throws; it only stops the
 * view's refreshing.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopFriendDynamicView;

public final class FriendDynamicStopTask
implements Runnable
{
	private WeShopFriendDynamicView view;

	public FriendDynamicStopTask(WeShopFriendDynamicView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		WeShopFriendDynamicView.stopRefreshing(view);
	}
}
