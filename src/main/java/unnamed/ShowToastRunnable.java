/*
 * Runnable that SpinnerItemSelectedListener posts to the view's handler to show a failed catalog
 * response's status message. It reads the activity through the listener's view field.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.view.ActionView;

final class ShowToastRunnable implements Runnable {
	private SpinnerItemSelectedListener listener;
	/**
	 * The server's status message, shown as-is.
	 */
	private String message;

	ShowToastRunnable(SpinnerItemSelectedListener listener, String message) {
		this.listener = listener;
		this.message = message;
	}

	public final void run() {
		// Shows the message as a long toast.
		Toast.makeText(ActionView.getActivity(this.listener.view), this.message,
						Toast.LENGTH_LONG).show();
	}
}
