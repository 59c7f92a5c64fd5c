/*
 * Launches the action item of the detail's second related item, at index 1; relatedItems must hold
 * at least two entries or the lookup fails.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

public final class SecondItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public SecondItemClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View paramView) {
		ActivityLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), ((RelatedItem) WeShopDetailPageView.getDetail(this.detailView).relatedItems.get(1)).actionItem, null);
	}
}
