/*
 * Reloads the list view through its hosting activity each time onLoad fires.
 */
package unnamed;

import cn.zhui.client666223.view.CListView;

public final class ListUpdateCallback implements LoadCallback{

	private CListView view;
	
	public ListUpdateCallback(CListView view){
		this.view = view;
	}
	
	@Override
	public final void onLoad() {
		CListView.reload(this.view,CListView.getActivity(this.view));
		
	}

}
