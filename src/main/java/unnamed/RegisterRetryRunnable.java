package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Tells that the server refused the automatic registration, with its message, and registers again
 * on retry.
 */
final class RegisterRetryRunnable implements Runnable, DialogInterface.OnClickListener {
	private final RegisterTask task;

	RegisterRetryRunnable(RegisterTask task) {
		this.task = task;
	}

	public final void run() {
		new AlertDialog.Builder(this.task.context).setIcon(0x7f0200a8).setTitle(0x7f070028)
				.setMessage(this.task.result.response.message).setPositiveButton(0x7f070027, this)
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		new RegisterTask(this.task.context).execute();
	}
}
