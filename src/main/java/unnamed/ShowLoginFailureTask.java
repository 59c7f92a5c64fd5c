/*
 * Runnable for a refused login: run passes the message of the login response's result, together
 * with that result, to ActivityLauncher.showMessage in the login owner's activity.
 */
package unnamed;

/** Shows the server's message on a refused login. */
final class ShowLoginFailureTask implements Runnable {
	private final LoginTask task;
	private final LoginResponse response;

	ShowLoginFailureTask(LoginTask task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		ActivityLauncher.showMessage(task.owner.layout.activity, response.result.message, response.result);
	}
}
