/*
 * Shows a person detail load error on the UI thread, with retry and cancel buttons, after
 * PersonDetailLoadTask posts it from its catch block.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.PersonDetailPageView;

final class PersonDetailErrorRunnable implements Runnable {

	/**
	 * Package-visible so that both button listeners can reach the page through it.
	 */
	final PersonDetailLoadTask loadTask;
	private Exception error;

	PersonDetailErrorRunnable(PersonDetailLoadTask loadTask, Exception e) {
		this.loadTask = loadTask;
		this.error = e;
	}

	@Override
	public final void run() {
		// Any exception from building or showing the dialog is printed and dropped, so it never
		// leaves this run.
		try {
			new AlertDialog.Builder(PersonDetailPageView.getContext(loadTask.detailPageView))
					.setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title).setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry, new PersonDetailRetryListener(this))
					.setNegativeButton(R.string.cancel, new PersonDetailErrorExitListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
