/*
 * Opens the shop's home page from the detail page by launching a SHOP_HOME action whose parameter
 * is "&shopId=" plus shopInfo.shopId, for example "&shopId=15".
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public ShopIdClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = ActionType.SHOP_HOME;
		localActionItem.actionParam = ("&shopId=" + WeShopDetailPageView.getDetail(this.detailView).shopInfo.shopId);
		ActivityLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), localActionItem, null);
	}
}
