/*
 * Merges the freshly loaded model into the gallery view's record and image item lists and its
 * Gallery. A clearing load empties both lists first. A paging load instead removes a trailing
 * load-more placeholder. Categories are then initialised or updated. The model's records, or its
 * image items if it has no records, are appended. Page 1 installs a new adapter and later pages
 * rebind the current one. It ends by applying the model to the activity and clearing the loading
 * flag.
 */
package unnamed;

import cn.zhui.client666223.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryRefreshTask implements Runnable{

	private CListGalleryView view;
	
	public GalleryRefreshTask(CListGalleryView view){
		this.view = view;
	}
	
	@Override
	public final void run() {
			if ((CListGalleryView.isClearOnLoad(view))) {
				CListGalleryView.getRecords(view).clear();
				CListGalleryView.getImageItems(view).clear();
			} else {
				// drop the trailing "load more" placeholder before appending the new page
				if ((CListGalleryView.getRecords(view).size() > 0)
						&& ((CListGalleryView.getRecords(view).get(CListGalleryView
								.getRecords(view).size() - 1)) instanceof LoadMoreRecord)) {
					CListGalleryView.getRecords(view).remove(
							CListGalleryView.getRecords(view).size() - 1);
					// With a page count of 1, the adapter is told about the removed placeholder
					// right away.
					if (CListGalleryView.getPageCount(view) == 1) {
						GalleryImageAdapter imageAdapter = (GalleryImageAdapter) CListGalleryView
								.getGallery(view).getAdapter();
						imageAdapter.items = CListGalleryView
								.getRecords(view);
						imageAdapter.notifyDataSetChanged();
					}
				}
				// The same placeholder removal for the image item list, whose adapter is a
				// GalleryThumbAdapter.
				if ((CListGalleryView.getImageItems(view).size() > 0)
						&& ((CListGalleryView.getImageItems(view).get(CListGalleryView
								.getImageItems(view).size() - 1)) instanceof LoadMoreImageItem)) {
					CListGalleryView.getImageItems(view).remove(
							CListGalleryView.getImageItems(view).size() - 1);
					if (CListGalleryView.getPageCount(view) == 1) {
						GalleryThumbAdapter thumbAdapter = (GalleryThumbAdapter) CListGalleryView
								.getGallery(view).getAdapter();
						thumbAdapter.items = CListGalleryView
								.getImageItems(view);
						thumbAdapter.notifyDataSetChanged();
					}
				}
			}
			// This check runs after any clearing, so a clearing load always rebuilds categories
			// from the model. Appending to non-empty lists only updates them.
			if ((CListGalleryView.getRecords(view).size() <= 0)
					&& (CListGalleryView.getImageItems(view).size() <= 0)) {
				view
						.initCategories(CListGalleryView.getModel(view).categories);
			} else {
				CListGalleryView.updateCategories(view, CListGalleryView
						.getModel(view).categories);
			}
			// Records take priority. Image items are merged only when the model carries no
			// records.
			if ((CListGalleryView.getModel(view).records.size() > 0)) {
				for (ActionRecord record : (ArrayList<ActionRecord>) CListGalleryView
						.getModel(view).records) {
					CListGalleryView.getRecords(view).add(record);
				}
				int count = CListGalleryView.getModel(view).pageInfo.count;
				CListGalleryView.getPage(view);
				// From page 2 on, the existing adapter is pointed at the grown list. On page 1 a
				// fresh adapter is created, and it reads the list in its constructor.
				if (CListGalleryView.getPage(view) > 1)
					try {
						GalleryImageAdapter imageAdapter = (GalleryImageAdapter) CListGalleryView
								.getGallery(view).getAdapter();
						imageAdapter.items = CListGalleryView
								.getRecords(view);
						imageAdapter.notifyDataSetChanged();
					} catch (Exception e) {
					}
				else {
					CListGalleryView.getGallery(view).setAdapter(
							new GalleryImageAdapter(view, CListGalleryView.getActivity(view)));
				}
			} else if ((CListGalleryView.getModel(view).imageItems.size() > 0)) {
				// The same append-and-bind steps, done for image items with a GalleryThumbAdapter.
				for (ImageItem imageItem : (ArrayList<ImageItem>) CListGalleryView
						.getModel(view).imageItems) {
					CListGalleryView.getImageItems(view).add(imageItem);
				}
				int count = CListGalleryView.getModel(view).pageInfo.count;
				CListGalleryView.getPage(view);
				if (CListGalleryView.getPage(view) > 1) {
					try {
						GalleryThumbAdapter thumbAdapter = (GalleryThumbAdapter) CListGalleryView
								.getGallery(view).getAdapter();
						thumbAdapter.items = CListGalleryView
								.getImageItems(view);
						thumbAdapter.notifyDataSetChanged();
					} catch (Exception e) {
					}
				} else {
					CListGalleryView.getGallery(view).setAdapter(
							new GalleryThumbAdapter(view, CListGalleryView.getActivity(view)));
				}
			}
			// The loading flag is cleared last, so GalleryItemSelectedListener cannot start
			// another page load while this merge runs.
			CListGalleryView.getActivity(view).applyModel(CListGalleryView.getModel(view));
			CListGalleryView.setLoading(view, false);
	}

}
