package unnamed;

/** Shows the server's message where it offers no update. */
final class UpdateStatusRunnable implements Runnable {
	private final UpdateCheckTask task;
	private final UpdateInfo info;

	UpdateStatusRunnable(UpdateCheckTask task, UpdateInfo info) {
		this.task = task;
		this.info = info;
	}

	public final void run() {
		ActivityLauncher.showMessage(task.owner.parent.activity, info.status.message, info.status);
	}
}
