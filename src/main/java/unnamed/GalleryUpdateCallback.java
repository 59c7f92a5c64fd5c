/*
 * Reloads the gallery view each time onLoad fires.
 */
package unnamed;

import cn.zhui.client666223.view.CListGalleryView;

public final class GalleryUpdateCallback implements LoadCallback{
	
	private CListGalleryView view;
	
	public GalleryUpdateCallback(CListGalleryView view){
		this.view = view;
	}
	
	@Override
	public final void onLoad() {
		CListGalleryView.reload(view);
	}

}
