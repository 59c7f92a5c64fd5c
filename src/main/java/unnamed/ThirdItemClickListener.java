/*
 * Launches the action item of the detail's third related item, at index 2; relatedItems must hold
 * at least three entries or the lookup fails.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

public final class ThirdItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public ThirdItemClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View paramView) {
		ActivityLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), ((RelatedItem) WeShopDetailPageView.getDetail(this.detailView).relatedItems.get(2)).actionItem, null);
	}
}
