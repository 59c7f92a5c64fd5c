package unnamed;

import cn.zhui.client666223.R;

/** Tells that the update check could not reach the server or read its answer. */
final class UpdateErrorRunnable implements Runnable {
	private final UpdateCheckTask task;
	private final Exception error;

	UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		ApiClient.logError("UpdateCheckTask", "update check failed", error);
		ActivityLauncher.showError(task.owner.parent.activity, task.owner.parent.activity.getString(R.string.account_error), null);
	}
}
