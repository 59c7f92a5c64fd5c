package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

public final class FirstItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public FirstItemClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View paramView) {
		// Launches related item 0's action. relatedItems must hold at least one entry, or get(0)
		// throws.
		ActivityLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), ((RelatedItem) WeShopDetailPageView.getDetail(this.detailView).relatedItems.get(0)).actionItem, null);
	}
}
