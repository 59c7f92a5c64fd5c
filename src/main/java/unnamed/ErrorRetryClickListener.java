/*
 * Retries a failed module page load from LoadErrorRunnable's dialog by running the page's retry
 * runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.ModulePageView;

final class ErrorRetryClickListener implements DialogInterface.OnClickListener {

	private LoadErrorRunnable errorRunnable;

	ErrorRetryClickListener(LoadErrorRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The progress dialog is shown first, on the UI thread; ModulePageLoadTask dismisses this
		// dialog on success or on an exception.
		ModulePageView.getProgressDialog(errorRunnable.loadTask.modulePageView).show();
		new Thread(ModulePageView.getRetryTask(errorRunnable.loadTask.modulePageView)).start();
	}
}
