/*
 * Runnable that passes the answer's status message, together with the status itself, to
 * ActivityLauncher.showMessage in the options' activity.
 */
package unnamed;

/** Shows the server's message where it finds no newer version. */
final class UpdateStatusRunnable implements Runnable {
	private UpdateCheckTask task;
	private UpdateInfo info;

	UpdateStatusRunnable(UpdateCheckTask task, UpdateInfo info) {
		this.task = task;
		this.info = info;
	}

	public final void run() {
		ActivityLauncher.showMessage(task.owner.parent.activity, info.status.message, info.status);
	}
}
