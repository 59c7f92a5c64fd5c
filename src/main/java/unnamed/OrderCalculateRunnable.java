/*
 * Runs off the UI thread: sends the order and the chosen coupon's id to ApiClient.calculateOrder,
 * then posts a SubmitTotalsTask with the result to the submit view's UI handler.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopOrderSubmitView;

/** Asks the server for the order's totals with the chosen coupon, and applies them on the UI thread. */
final class OrderCalculateRunnable implements Runnable {
	final SubmitCouponClickListener parent;
	private CouponItem coupon;

	OrderCalculateRunnable(SubmitCouponClickListener parent, CouponItem coupon) {
		this.parent = parent;
		this.coupon = coupon;
	}

	public final void run() {
		try {
			SubmitResult result = ApiClient.calculateOrder(WeShopOrderSubmitView.getActivity(this.parent.view),
					WeShopOrderSubmitView.getOrderInfo(this.parent.view), this.coupon.id);
			WeShopOrderSubmitView.getUiHandler(this.parent.view).post(new SubmitTotalsTask(this, result));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
