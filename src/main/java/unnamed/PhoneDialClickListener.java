/*
 * Opens the dialer with the shop's phone number filled in when that number is non-empty; with an
 * empty number, a tap does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client666223.view.WeShopAroundDetailView;

public final class PhoneDialClickListener implements View.OnClickListener {
	private WeShopAroundDetailView detailView;
	private ShopInfo shopInfo;

	public PhoneDialClickListener(WeShopAroundDetailView detailView, ShopInfo info) {
		this.detailView = detailView;
		this.shopInfo = info;
	}

	@Override
	public final void onClick(View v) {
		// phone must be non-null, because equals is called on it.
		if (!this.shopInfo.phone.equals("")) {
			// ACTION_DIAL only fills in the number and leaves placing the call to the user.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.shopInfo.phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
		}
	}
}
