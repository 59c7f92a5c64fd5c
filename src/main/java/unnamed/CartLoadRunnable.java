/*
 * Works in two passes. On the first pass (worker thread) it loads the cart, stores the result and
 * posts itself to the view's UI handler. On the second pass it finds the stored result and shows
 * the cart or the server's message.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopOrderCartView;

/** Fetches the cart on a worker thread, then shows it on the UI thread. */
public final class CartLoadRunnable implements Runnable {
	private WeShopOrderCartView view;
	private CartInfo result;

	public CartLoadRunnable(WeShopOrderCartView view) {
		this.view = view;
	}

	public final void run() {
		// result is only set after a load, so a non-null value marks the display pass.
		if (this.result != null) {
			WeShopOrderCartView.getLoadingDialog(this.view).dismiss();
			if (this.result.status.success)
				WeShopOrderCartView.showCart(this.view, this.result);
			else
				WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), this.result.status.message);
			return;
		}
		try {
			this.result = ApiClient.loadCart(WeShopOrderCartView.getActivity(this.view));
			WeShopOrderCartView.getUiHandler(this.view).post(this);
		} catch (Exception e) {
			// After an exception no second pass is posted, so the loading dialog has to be
			// dismissed here.
			WeShopOrderCartView.getLoadingDialog(this.view).dismiss();
			e.printStackTrace();
		}
	}
}
