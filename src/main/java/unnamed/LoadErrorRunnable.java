/*
 * Shows a module page load error on the UI thread, with retry and exit buttons, after
 * ModulePageLoadTask posts it from its catch block.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.ModulePageView;

final class LoadErrorRunnable implements Runnable {

	/**
	 * Package-visible so that both button listeners can reach the page through it.
	 */
	final ModulePageLoadTask loadTask;
	private Exception error;

	LoadErrorRunnable(ModulePageLoadTask loadTask, Exception e) {
		this.loadTask = loadTask;
		this.error = e;
	}

	@Override
	public final void run() {
		// The exception's message becomes the dialog text, and both the retry and exit listeners
		// take this runnable.
		new AlertDialog.Builder(ModulePageView.getContext(loadTask.modulePageView)).setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.alert_title).setMessage(this.error.getMessage())
				.setPositiveButton(R.string.retry, new ErrorRetryClickListener(this))
				.setNegativeButton(R.string.button_exit, new ErrorExitClickListener(this)).show();
	}
}
