/*
 * Opens the link of a tapped coupon by subtracting one from the list position to get the coupon's
 * index; a coupon whose link is null ignores the tap.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client666223.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
	private MyCouponActivity activity;
	
	public CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		// position is offset by one for the list header
		if (((CouponItem) MyCouponActivity.getCoupons(activity).get(position - 1)).link != null) {
			ActivityLauncher.launch(MyCouponActivity.getContext(activity), ((CouponItem) MyCouponActivity.getCoupons(activity).get(position - 1)).link, null);
		}
	}
}
