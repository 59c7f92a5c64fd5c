/*
 * Re-applies the list view's current result to its hosting activity without loading anything.
 */
package unnamed;

import cn.zhui.client666223.view.CListView;

public final class ListRefreshCallback implements RefreshCallback{

	private CListView view;
	
	public ListRefreshCallback(CListView view){
		this.view = view;
	}
	
	@Override
	public final void onRefresh() {
		CListView.getActivity(view).applyModel(CListView.getResult(view));
	}

}
