/*
 * ReceiverAddressDefaultRunnable posts this to the view's UI handler. The activity is reached
 * through the parent's listener's view, and showMessage gets only the text, with null for the
 * status.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopReceiverAddressDetailView;

/** Runs on the UI thread and shows the message of a failed make-default. */
final class ReceiverAddressDefaultErrorRunnable implements Runnable {
	private ReceiverAddressDefaultRunnable parent;
	private SaveResult result;

	ReceiverAddressDefaultErrorRunnable(ReceiverAddressDefaultRunnable parent, SaveResult result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		ActivityLauncher.showMessage(WeShopReceiverAddressDetailView.getActivity(this.parent.listener.view), this.result.message, null);
	}
}
