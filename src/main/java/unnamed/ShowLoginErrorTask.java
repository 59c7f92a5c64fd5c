/*
 * Runnable for a login request that threw: run logs the exception, then shows the generic account
 * error string in the login owner's activity, passing no status.
 */
package unnamed;

import cn.zhui.client666223.R;

/** Tells that the login could not be sent or its answer not read. */
final class ShowLoginErrorTask implements Runnable {
	private final LoginTask task;
	private final Exception error;

	ShowLoginErrorTask(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		ApiClient.logError("LoginTask", "login failed", error);
		ActivityLauncher.showMessage(task.owner.layout.activity, task.owner.layout.activity.getString(R.string.account_error), null);
	}
}
