/*
 * Loads a gallery page in the background for the view's action item, page and extra parameter,
 * then stores the result as the view's model. On success it asks the view to refresh. The loading
 * flag is set first and cleared here only on an unsuccessful response or an exception.
 */
package unnamed;

import cn.zhui.client666223.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable{

	final CListGalleryView view;
	public GalleryLoadTask(CListGalleryView view){
		this.view = view;
	}
	
	@Override
	public final void run() {
		CListGalleryView.setLoading(view, true);
		try {
			CListGalleryView.setModel(
				view,
				ApiClient.loadGallery(CListGalleryView.getActivity(view),
						CListGalleryView.getActionItem(view), "", CListGalleryView.getPage(view), 0,
						CListGalleryView.getExtraParam(view)));
			CListGalleryView.setFirstLoad(view, false);
			// The loading dialog is dismissed before the success check, so both outcomes close it.
			CListGalleryView.getLoadingDialog(view).dismiss();
			// A failed response shows the response's action dialog instead of refreshing, and
			// clears the loading flag as an exception does.
			if (!CListGalleryView.getModel(view).response.success) {
				CListGalleryView.setLoading(view, false);
				this.view.handler.post(new GalleryResultRunnable(this,CListGalleryView.getModel(view).response,CListGalleryView
						.getModel(view).response.message));
				return;
			}
			CListGalleryView.postRefresh(view);
		} catch (Exception e) {
			CListGalleryView.getLoadingDialog(view).dismiss();
			CListGalleryView.setLoading(view, false);
			// The error dialog is posted to the view's handler rather than shown from this
			// background thread.
			this.view.handler.post(new GalleryErrorDialogRunnable(this,e));
		}
	}
}
