/*
 * Handles gallery selection. The sliding layout accepts touches only while item 0 is selected.
 * Selecting the last item of the loaded pages starts the next page when more pages exist and no
 * load is running.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client666223.view.CListGalleryView;

public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private CListGalleryView view;
	private GalleryModel model;

	public GalleryItemSelectedListener(CListGalleryView view,
			GalleryModel model) {
		this.view = view;
		this.model = model;

	}

	@Override
	public final void onItemSelected(AdapterView parent,
			View selectedView, int position, long id) {
		if (position == 0)
			CListGalleryView.getActivity(view).slidingLayout.setTouchable(true);
		else
			CListGalleryView.getActivity(view).slidingLayout.setTouchable(false);
		// load the next page once the last item of the loaded pages is selected
		if ((model.records.size() * CListGalleryView.getPage(view) - 1 == position)
				&& (CListGalleryView.getPage(view) < CListGalleryView.getPageCount(view))
				&& (!CListGalleryView.isLoading(view))) {
			// Appends instead of clearing. With 10 records in the latest page and page 2 loaded,
			// selecting position 19 loads page 3.
			CListGalleryView.setClearOnLoad(view, false);
			CListGalleryView.nextPage(view);
			new Thread(CListGalleryView.getLoadTask(view)).start();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
