/*
 * Posted to the gallery view's handler after a load throws. It shows an alert with the exception
 * message, with retry wired to ErrorRetryListener and cancel to ErrorFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.CListGalleryView;

final class GalleryErrorDialogRunnable implements Runnable {
	/**
	 * Package-visible so that both button listeners reach the gallery view through the task.
	 */
	final GalleryLoadTask task;

	private Exception error;

	GalleryErrorDialogRunnable(GalleryLoadTask task, Exception error) {
		this.task = task;
		this.error = error;

	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListGalleryView.getActivity(this.task.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
					.setMessage(error.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryListener(this)).setNegativeButton(R.string.cancel, new ErrorFinishListener(this)).show();
		} catch (Exception e) {
		}
	}
}
