/*
 * Clears the cart view's parameters from any earlier submit, then starts a thread running
 * CartSubmitRunnable. It passes itself in, so the submit can reach the click listener and its cart
 * view.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopOrderCartView;

/** Clears the parameters of an earlier submit, then sends the order on a worker thread. */
final class CartSubmitPrepareRunnable implements Runnable {
	final CartSubmitClickListener clickListener;

	CartSubmitPrepareRunnable(CartSubmitClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public final void run() {
		// Clearing happens before the thread starts, so the submit never sees values left over
		// from an earlier attempt.
		WeShopOrderCartView.clearSubmitParams(this.clickListener.cartView);
		new Thread(new CartSubmitRunnable(this)).start();
	}
}
