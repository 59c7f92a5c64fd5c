/*
 * Handles a click on a thumbnail. It restarts the gallery at page 1 with the clicked item's link
 * parameter, so the next load replaces the lists instead of appending.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.CListGalleryView;

final class GalleryThumbClickListener implements View.OnClickListener {
	private GalleryThumbAdapter adapter;
	private ImageItem item;

	GalleryThumbClickListener(GalleryThumbAdapter adapter,
			ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View clickedView) {
		// restart from the first page with the clicked item's parameter
		CListGalleryView.setPage(adapter.view, 1);
		// Writes into the view's action item, so later page loads keep using this parameter.
		CListGalleryView.getActionItem(adapter.view).actionParam = this.item.linkParam;
		CListGalleryView.setClearOnLoad(adapter.view, true);
		// A new loading dialog is created from the clicked view's context. GalleryLoadTask
		// dismisses it when the load ends.
		CListGalleryView.setLoadingDialog(adapter.view, LoadingDialog.create(clickedView
				.getContext()));
		CListGalleryView.getLoadingDialog(adapter.view).show();
		new Thread(CListGalleryView.getLoadTask(adapter.view)).start();
	}
}
