/*
 * Opens the seller's home page from the detail page with a USER_HOME action whose parameter is
 * "&hpUid=" plus shopInfo.sellerHpUid; it differs from HpUidClickListener only in which uid it
 * reads.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

public final class ProfileClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public ProfileClickListener(
		WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = ActionType.USER_HOME;
		localActionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(this.detailView).shopInfo.sellerHpUid);
		ActivityLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), localActionItem, null);
	}
}
