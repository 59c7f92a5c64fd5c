/*
 * Shows an alert with the load error's message from whichever thread posts it, then acts on the
 * button pressed. The positive button shows the view's progress dialog again and reloads on a new
 * thread; any other button finishes the host activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client666223.R;

/**
 * Shows a failed content load with its message: retry loads again, exit closes the page.
 */
final class ContentErrorRunnable implements Runnable, DialogInterface.OnClickListener {
	private ContentLoadTask task;
	private Exception error;

	ContentErrorRunnable(ContentLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.task.contentView.context).setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.alert_title).setMessage(this.error.getMessage())
				.setPositiveButton(R.string.retry, this).setNegativeButton(R.string.cancel, this).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The progress dialog is shown before the thread starts, so it is already up before
			// the load can finish.
			this.task.contentView.progressDialog.show();
			new Thread(this.task.contentView.loadContent).start();
		} else {
			this.task.contentView.context.finish();
		}
	}
}
