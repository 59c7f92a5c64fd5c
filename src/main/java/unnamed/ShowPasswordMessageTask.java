/*
 * Runnable holding the server's message about a password change; run shows it as a long toast in
 * the task owner's activity, for a refusal as well as for a success.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a password change; a toast, as the page closes on success. */
final class ShowPasswordMessageTask implements Runnable {
	private final ChangePasswordTask task;
	private final String message;

	ShowPasswordMessageTask(ChangePasswordTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.owner.layout.activity, message, Toast.LENGTH_LONG).show();
	}
}
