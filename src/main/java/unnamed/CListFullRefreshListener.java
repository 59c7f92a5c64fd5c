/*
 * LoadCallback that handles onLoad by reloading the whole CListFullView through
 * CListFullView.reload.
 */
package unnamed;

import cn.zhui.client666223.view.CListFullView;

public final class CListFullRefreshListener implements LoadCallback {

	public CListFullRefreshListener(CListFullView view1) {
		view = view1;
	}

	@Override
	public final void onLoad() {
		CListFullView.reload(view);
	}

	private CListFullView view;
}
