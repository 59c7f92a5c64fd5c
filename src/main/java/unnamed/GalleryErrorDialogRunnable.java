package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.view.CListGalleryView;

/**
 * Shows the load error with two buttons: retry reruns the load, and the negative button closes the
 * activity.
 */
final class GalleryErrorDialogRunnable implements Runnable {
	final GalleryLoadTask task;

	private Exception error;

	GalleryErrorDialogRunnable(GalleryLoadTask task, Exception error) {
		this.task = task;
		this.error = error;

	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListGalleryView.getActivity(this.task.view)).setIcon(2130837672).setTitle(2131165224)
					.setMessage(error.getMessage()).setPositiveButton(2131165223, new ErrorRetryListener(this)).setNegativeButton(2131165225, new ErrorFinishListener(this)).show();
		} catch (Exception e) {
		}
	}
}
