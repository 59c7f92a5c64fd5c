/*
 * Runnable that builds and shows an alert with the given message. Its positive button hands
 * downloadUrl to DownloadConfirmClickListener; its negative button has no listener, so it only
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.R;

/** Tells of the newer version, with a button that opens its download address. */
final class UpdatePromptRunnable implements Runnable {
	private UpdateCheckTask task;
	private String message;
	private String downloadUrl;

	UpdatePromptRunnable(UpdateCheckTask task, String message, String downloadUrl) {
		this.task = task;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	public final void run() {
		new AlertDialog.Builder(task.owner.parent.activity).setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.notify_title).setMessage(message)
				.setPositiveButton(R.string.notify_download, new DownloadConfirmClickListener(this, downloadUrl))
				.setNegativeButton(R.string.notify_download_cancel, null).show();
	}
}
