/*
 * One instance does both halves of the load, so it must first run on a worker thread. With no
 * result yet, it fetches the addresses and posts itself to the view's UI handler; that second run
 * shows them or the status message. A failed fetch is only printed and nothing is posted.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopReceiverAddressDetailView;

/** Fetches the user's addresses on a worker thread, then shows them on the UI thread. */
public final class ReceiverListLoadRunnable implements Runnable {
	private WeShopReceiverAddressDetailView view;
	private ReceiverAddress result;

	public ReceiverListLoadRunnable(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	public final void run() {
		// Once result is set, later runs never fetch again; they only show the same result.
		if (this.result != null) {
			if (this.result.status.success)
				WeShopReceiverAddressDetailView.showReceivers(this.view, this.result);
			else
				ActivityLauncher.showMessage(WeShopReceiverAddressDetailView.getActivity(this.view), this.result.status.message, this.result.status);
			return;
		}
		try {
			this.result = ApiClient.fetchReceiverAddress(WeShopReceiverAddressDetailView.getActivity(this.view));
			WeShopReceiverAddressDetailView.getUiHandler(this.view).post(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
