/*
 * The same instance runs twice. On the worker thread, result is still null, so it loads the order
 * and posts itself to the UI handler. On the posted run, result is set, so it shows either the
 * order or the status message.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopOrderSubmitView;

/** Fetches the order to submit on a worker thread, then shows it on the UI thread. */
public final class SubmitLoadRunnable implements Runnable {
	private WeShopOrderSubmitView view;
	private OrderSubmitInfo result;

	public SubmitLoadRunnable(WeShopOrderSubmitView view) {
		this.view = view;
	}

	public final void run() {
		if (this.result != null) {
			if (this.result.status.success)
				WeShopOrderSubmitView.showOrder(this.view, this.result);
			else
				WeShopOrderSubmitView.showMessage(this.view, WeShopOrderSubmitView.getActivity(this.view), this.result.status.message);
			return;
		}
		try {
			this.result = ApiClient.loadOrderSubmit(WeShopOrderSubmitView.getActivity(this.view), WeShopOrderSubmitView.getItem(this.view));
			WeShopOrderSubmitView.getUiHandler(this.view).post(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
