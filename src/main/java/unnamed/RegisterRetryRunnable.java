/*
 * Shows the refusal dialog for a RegisterTask, using that task's context and its result's status
 * message. This object's own onClick is the retry button, which starts a fresh RegisterTask on the
 * same context; cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client666223.R;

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
		new AlertDialog.Builder(this.task.context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(this.task.result.response.message).setPositiveButton(R.string.retry, this)
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		new RegisterTask(this.task.context).execute();
	}
}
