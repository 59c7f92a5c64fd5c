/*
 * Handles the Cancel button of the gallery load error dialog. Clicking it finishes the activity
 * that hosts the gallery view of the failed load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.CListGalleryView;

final class ErrorFinishListener implements DialogInterface.OnClickListener{
	private GalleryErrorDialogRunnable parent;

	ErrorFinishListener(GalleryErrorDialogRunnable galleryErrorDialogRunnable) {
		this.parent = galleryErrorDialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getActivity(this.parent.task.view).finish();
	}
}
