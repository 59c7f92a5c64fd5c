/*
 * Launches the shop info's loginAction from the detail page, but only when
 * ImageUtils.ensureLoggedIn returns true for the page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

public final class LoginRequiredClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public LoginRequiredClickListener(
		WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View paramView) {
		// When the check returns false, nothing is launched here.
		if (ImageUtils.ensureLoggedIn(WeShopDetailPageView.getActivity(this.detailView)))
			ActivityLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetail(this.detailView).shopInfo.loginAction, null);
	}
}
