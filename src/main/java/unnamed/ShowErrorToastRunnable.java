/*
 * Runnable that shows an exception's message as a long toast on the activity of the listener's
 * ActionView. SpinnerItemSelectedListener posts it to the view's handler when a catalog load
 * throws.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.view.ActionView;

final class ShowErrorToastRunnable implements Runnable {
	private SpinnerItemSelectedListener listener;
	private Exception error;

	ShowErrorToastRunnable(SpinnerItemSelectedListener listener, Exception error) {
		this.listener = listener;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(ActionView.getActivity(this.listener.view), this.error.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
