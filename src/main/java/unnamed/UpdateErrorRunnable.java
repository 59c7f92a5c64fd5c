/*
 * Runnable that shows the loading error string in the options' activity, passing no status. The
 * exception it holds is neither shown nor logged.
 */
package unnamed;

import cn.zhui.client666223.R;

/** Tells that the update check could not be done. */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask task;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		ActivityLauncher.showMessage(task.owner.parent.activity,
				task.owner.parent.activity.getString(R.string.toast_loading_error), null);
	}
}
