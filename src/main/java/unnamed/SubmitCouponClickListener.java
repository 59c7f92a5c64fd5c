/*
 * When a coupon row is picked, starts a new thread running OrderCalculateRunnable with this
 * listener and the coupon at that position, so the request runs off the UI thread. Each tap starts
 * another thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client666223.view.WeShopOrderSubmitView;

/** A coupon chosen for the order: the server works out the totals with it. */
public final class SubmitCouponClickListener implements AdapterView.OnItemClickListener {
	final WeShopOrderSubmitView view;

	public SubmitCouponClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		new Thread(new OrderCalculateRunnable(this, (CouponItem) parent.getItemAtPosition(position))).start();
	}
}
