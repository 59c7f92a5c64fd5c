/*
 * Retries a failed person detail load from PersonDetailErrorRunnable's dialog by starting the
 * page's retry runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {

	private PersonDetailErrorRunnable errorRunnable;

	PersonDetailRetryListener(PersonDetailErrorRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The thread starts before the progress dialog is shown, which is the reverse of the order
		// in ErrorRetryClickListener.
		new Thread(PersonDetailPageView.getRetryTask(errorRunnable.loadTask.detailPageView)).start();
		PersonDetailPageView.getProgressDialog(errorRunnable.loadTask.detailPageView).show();
	}
}
