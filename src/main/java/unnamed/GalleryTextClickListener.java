/*
 * Handles a click on a category row. It sets the row's item as the gallery view's current action
 * and reloads the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.CListGalleryView;

final class GalleryTextClickListener implements View.OnClickListener {

	private GalleryTextAdapter adapter;
	private ActionItem item;
	
	GalleryTextClickListener(GalleryTextAdapter adapter,
			ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View clickedView) {
		CListGalleryView.setCurrentAction(adapter.view,this.item);
		CListGalleryView.reload(adapter.view);
	}
}
