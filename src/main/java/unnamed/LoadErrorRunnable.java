package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.view.ModulePageView;

/**
 * Shows the exception message. One button reruns the retry task; the other finishes the activity.
 */
final class LoadErrorRunnable implements Runnable {

	final ModulePageLoadTask loadTask;
	private Exception error;

	LoadErrorRunnable(ModulePageLoadTask loadTask, Exception e) {
		this.loadTask = loadTask;
		this.error = e;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(ModulePageView.getContext(loadTask.modulePageView)).setIcon(2130837672)
				.setTitle(2131165224).setMessage(this.error.getMessage())
				.setPositiveButton(2131165223, new ErrorRetryClickListener(this))
				.setNegativeButton(2131165275, new ErrorExitClickListener(this)).show();
	}
}
