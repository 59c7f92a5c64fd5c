/*
 * Handles the Retry button of the gallery load error dialog. It shows the view's loading dialog
 * again and reruns the view's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.CListGalleryView;

final class ErrorRetryListener implements DialogInterface.OnClickListener{
	private GalleryErrorDialogRunnable parent;
	ErrorRetryListener(GalleryErrorDialogRunnable galleryErrorDialogRunnable){
		this.parent = galleryErrorDialogRunnable;
		
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getLoadingDialog(parent.task.view).show();
		new Thread(CListGalleryView.getLoadTask(parent.task.view)).start();
	}
}
