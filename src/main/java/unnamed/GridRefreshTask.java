/*
 * Merges a loaded result into the grid view's lists and adapter. A reset clears both lists first.
 * Records are then appended to the record list behind a GridImageAdapter; if there are none, image
 * items are appended to the image item list behind a GridThumbAdapter. The run ends by clearing
 * the loading flag, handing the result to the activity and closing the loading dialog.
 */
package unnamed;

import cn.zhui.client666223.view.CListGridView;

import java.util.Iterator;

public final class GridRefreshTask implements Runnable {
	private CListGridView view;

	public GridRefreshTask(CListGridView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (CListGridView.isReset(view)) {
			CListGridView.getRecordList(view).clear();
			CListGridView.getImageItemList(view).clear();
		}
		// Non-empty lists here mean the grid already shows content, so the categories are
		// refreshed rather than built. After a reset both lists are empty, so initCategories runs.
		if (CListGridView.getRecordList(view).size() > 0 || CListGridView.getImageItemList(view).size() > 0)
			CListGridView.refreshCategories(view, CListGridView.getResult(view).categories);
		else
			view.initCategories(CListGridView.getResult(view).categories);
		
		if (CListGridView.getResult(view).records.size() > 0) {
			Iterator it = CListGridView.getResult(view).records.iterator();
			while (it.hasNext()) {
				ActionRecord record = (ActionRecord) it.next();
				CListGridView.getRecordList(view).add(record);
			}	
			// further pages reuse the existing adapter, the first page gets a new one
			if (CListGridView.getPage(view) > 1)
				try {
					GridImageAdapter gridImageAdapter = (GridImageAdapter) CListGridView.getGridView(view).getAdapter();
					gridImageAdapter.items = CListGridView.getRecordList(view);
					gridImageAdapter.notifyDataSetChanged();
				}
				catch (Exception e) {
				}
			else CListGridView.getGridView(view).setAdapter(new GridImageAdapter(view, CListGridView.getActivity(view)));
		}
		else if (CListGridView.getResult(view).imageItems.size() > 0) {
			Iterator it = CListGridView.getResult(view).imageItems.iterator();
			while (it.hasNext()) {
				ImageItem item = (ImageItem) it.next();
				CListGridView.getImageItemList(view).add(item);
			}
			if (CListGridView.getPage(view) > 1)
				try {
					GridThumbAdapter gridThumbAdapter = (GridThumbAdapter) CListGridView.getGridView(view).getAdapter();
					gridThumbAdapter.items = CListGridView.getImageItemList(view);
					gridThumbAdapter.notifyDataSetChanged();
				}
				catch (Exception e) {
				}
			else CListGridView.getGridView(view).setAdapter(new GridThumbAdapter(view, CListGridView.getActivity(view)));
		}
		
        CListGridView.setLoading(view, false);
        
        CListGridView.getActivity(view).applyModel(CListGridView.getResult(view));
        CListGridView.getLoadingDialog(view).dismiss();
	}
}
