/*
 * Runnable for a password change whose request threw: run logs the exception under the task's
 * name, then shows the generic account error string in the change page's activity, passing no
 * status.
 */
package unnamed;

import cn.zhui.client666223.R;

/** Tells that the password change could not be sent or its answer not read. */
final class ShowPasswordErrorTask implements Runnable {
	private final ChangePasswordTask task;
	private final Exception error;

	ShowPasswordErrorTask(ChangePasswordTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		ApiClient.logError("ChangePasswordTask", "password change failed", error);
		ActivityLauncher.showMessage(task.owner.layout.activity, task.owner.layout.activity.getString(R.string.account_error), null);
	}
}
