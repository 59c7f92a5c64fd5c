/*
 * Runs on the UI thread after a successful page load and merges the result into the
 * CListFullView's list. Records are added to the action entries behind an ActionAdapter, and image
 * items to the module entries behind a ModuleAdapter. Page 1 gets a fresh adapter, while later
 * pages update the existing one. The task ends by completing the refresh and clearing the loading
 * flag that CListFullLoadTask set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.CListFullView;

import java.util.Iterator;

public final class CListFullUpdateTask implements Runnable {

	public CListFullUpdateTask(CListFullView view1) {
		view = view1;
	}

	public final void run() {
		// The footer hides whether or not any rows arrived.
		CListFullView.getLoadingFooter(view).setVisibility(View.GONE);

		// On a refresh, the old entries are dropped so the new result replaces the rows instead of
		// being appended to them.
		if (CListFullView.isRefreshing(view)) {
			CListFullView.getActionEntries(view).clear();
			CListFullView.getModuleEntries(view).clear();
		} else {
			// Otherwise, when there is a single page and the entry list is non-empty and ends in
			// an ActionEntry, the current adapter is pointed at the entry list and redrawn before
			// new rows are added.
			if (CListFullView.getActionEntries(view).size() > 0
					&& (CListFullView.getActionEntries(view).get(
							CListFullView.getActionEntries(view).size() - 1) instanceof ActionEntry)
					&& CListFullView.getPageCount(view) == 1) {
				ActionAdapter actionadapter = (ActionAdapter) CListFullView
						.getListView(view).getAdapter();
				actionadapter.items = CListFullView.getActionEntries(view);
				actionadapter.notifyDataSetChanged();
			}

			if (CListFullView.getModuleEntries(view).size() > 0
					&& (CListFullView.getModuleEntries(view).get(
							CListFullView.getModuleEntries(view).size() - 1) instanceof ModuleEntry)
					&& CListFullView.getPageCount(view) == 1) {
				ModuleAdapter moduleadapter = (ModuleAdapter) CListFullView.getListView(
						view).getAdapter();
				moduleadapter.items = CListFullView.getModuleEntries(view);
				moduleadapter.notifyDataSetChanged();
			}
		}

		// Records take precedence, so image items are used only when the result has no records.
		if (CListFullView.getResult(view).records.size() > 0) {
			ActionRecord actionrecord;
			for (Iterator iterator = CListFullView.getResult(view).records.iterator(); iterator
					.hasNext(); CListFullView.getActionEntries(view).add(actionrecord)) {
				actionrecord = (ActionRecord) iterator.next();
			}

			// Past page 1 the adapter already exists, so it is given the grown list and notified;
			// any exception leaves the list as it was.
			if (CListFullView.getCurrentPage(view) > 1) {
				try {
					ActionAdapter actionadapter1 = (ActionAdapter) CListFullView
							.getListView(view).getAdapter();

					actionadapter1.items = CListFullView.getActionEntries(view);
					actionadapter1.notifyDataSetChanged();
				} catch (Exception exception) {
				}
			} else {
				CListFullView.getListView(view).setAdapter(new ActionAdapter(view, CListFullView.getHostContext(view), CListFullView.getImageDownloader(view),
								CListFullView.getActionEntries(view)));
			}
		} else if (CListFullView.getResult(view).imageItems.size() > 0) {
			ImageItem imageitem2;
			for (Iterator iterator1 = CListFullView.getResult(view).imageItems.iterator(); iterator1
					.hasNext(); CListFullView.getModuleEntries(view).add(imageitem2)) {
				imageitem2 = (ImageItem) iterator1.next();
			}

			if (CListFullView.getCurrentPage(view) > 1) {
				try {
					ModuleAdapter moduleadapter1 = (ModuleAdapter) CListFullView
							.getListView(view).getAdapter();

					moduleadapter1.items = CListFullView.getModuleEntries(view);
					moduleadapter1.notifyDataSetChanged();
				} catch (Exception exception1) {
				}
			} else {
				CListFullView.getListView(view).setAdapter(new ModuleAdapter(view, CListFullView.getHostContext(view),
						CListFullView.getImageDownloader(view), CListFullView.getModuleEntries(view)));
			}
		}

		// These last steps run for every result, including one with neither records nor image
		// items.
		CListFullView.completeRefresh(view);
		CListFullView.setLoading(view, false);
	}

	private CListFullView view;
}
