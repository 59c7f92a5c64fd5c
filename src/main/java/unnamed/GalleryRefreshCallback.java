/*
 * Re-applies the gallery view's current model to its hosting activity without loading anything.
 */
package unnamed;

import cn.zhui.client666223.view.CListGalleryView;

public final class GalleryRefreshCallback implements RefreshCallback{
	
	private CListGalleryView view;
	
	public GalleryRefreshCallback(CListGalleryView view){
		this.view = view;
	}
	
	@Override
	public final void onRefresh() {
		CListGalleryView.getActivity(view).applyModel(CListGalleryView.getModel(view));
		
	}
	
}
