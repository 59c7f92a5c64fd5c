/*
 * Opens a user home page for the detail's shopInfo.hpUid by launching a USER_HOME action whose
 * parameter is "&hpUid=" plus that id, for example "&hpUid=7".
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

public final class HpUidClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public HpUidClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = ActionType.USER_HOME;
		localActionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(this.detailView).shopInfo.hpUid);
		ActivityLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), localActionItem, null);
	}
}
