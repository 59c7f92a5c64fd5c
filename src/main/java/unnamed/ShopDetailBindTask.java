/*
 * Fills the shop detail screen from the page's ShopInfo and does nothing while that is null. Each
 * text field is tested for emptiness, so every field must be non-null. Some empty fields fall back
 * to fixed text, while others leave the view as it was. Because it touches views and the title
 * bar, it must run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopAroundDetailView;

public final class ShopDetailBindTask implements Runnable {

	private WeShopAroundDetailView detailView;

	public ShopDetailBindTask(WeShopAroundDetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void run() {
		if (WeShopAroundDetailView.getShopInfo(detailView) != null) {
			// An empty name leaves the name view untouched and puts a fixed string resource in the
			// title instead.
			if (!WeShopAroundDetailView.getShopInfo(detailView).name.equals("")) {
				WeShopAroundDetailView.getNameView(detailView).setText(WeShopAroundDetailView.getShopInfo(detailView).name);
				WeShopAroundDetailView.getActivity(detailView).setTitleBar(WeShopAroundDetailView.getShopInfo(detailView).name, "");
			} else {
				WeShopAroundDetailView.getActivity(detailView).setTitle(R.string.around_shop);
			}
			if (!WeShopAroundDetailView.getShopInfo(detailView).logoUrl.equals("")) {
				// The logo is loaded at 70 by 70.
				WeShopAroundDetailView.getActivity(detailView).imageLoader
						.loadImage(WeShopAroundDetailView.getActivity(detailView), WeShopAroundDetailView.getShopInfo(detailView).logoUrl, WeShopAroundDetailView.getImageView(detailView), 70, 70, "", 0);
			}
			if (!WeShopAroundDetailView.getShopInfo(detailView).businessHours.equals("")) {
				// The hours view always gets the fixed label, followed by the hours or, when they
				// are empty, a placeholder.
				WeShopAroundDetailView.getHoursView(detailView).setText("营业时间: " + WeShopAroundDetailView.getShopInfo(detailView).businessHours);
			} else {
				WeShopAroundDetailView.getHoursView(detailView).setText("营业时间: 暂无");
			}
			// Distance, address and comment are written only when non-empty, so an empty value
			// leaves any earlier text in place.
			if (!WeShopAroundDetailView.getShopInfo(detailView).distance.equals("")) {
				WeShopAroundDetailView.getDistanceView(detailView).setText(WeShopAroundDetailView.getShopInfo(detailView).distance);
			}
			if (!WeShopAroundDetailView.getShopInfo(detailView).address.equals("")) {
				WeShopAroundDetailView.getAddressView(detailView).setText(WeShopAroundDetailView.getShopInfo(detailView).address);
			}
			if (!WeShopAroundDetailView.getShopInfo(detailView).phone.equals("")) {
				WeShopAroundDetailView.getPhoneView(detailView).setText(WeShopAroundDetailView.getShopInfo(detailView).phone);
			} else {
				WeShopAroundDetailView.getPhoneView(detailView).setText(R.string.no_phone);
			}
			if (!WeShopAroundDetailView.getShopInfo(detailView).detailUrl.equals("")) {
				// An empty detail URL leaves the WebView without a page loaded here.
				WeShopAroundDetailView.getWebView(detailView).loadUrl(WeShopAroundDetailView.getShopInfo(detailView).detailUrl);
			}
			if (!WeShopAroundDetailView.getShopInfo(detailView).comment.equals("")) {
				WeShopAroundDetailView.getCommentView(detailView).setText(WeShopAroundDetailView.getShopInfo(detailView).comment);
			}
			// Only type 1 shows the badge, with a fixed label and a color resource. Any other
			// value hides it with INVISIBLE, which keeps its space in the layout.
			switch (WeShopAroundDetailView.getShopInfo(detailView).discountType) {
			default:
				WeShopAroundDetailView.getDiscountView(detailView).setVisibility(View.INVISIBLE);
				break;
			case 1:
				WeShopAroundDetailView.getDiscountView(detailView).setText("折");
				WeShopAroundDetailView.getDiscountView(detailView).setBackgroundColor(detailView.getResources().getColor(R.color.color_ff960d));
			}
		}
	}
}
