/*
 * RefreshCallback that ends a pull-to-refresh on a CListFullView by passing it to
 * CListFullView.completeRefresh.
 */
package unnamed;

import cn.zhui.client666223.view.CListFullView;

public final class CListFullLoadCallback implements RefreshCallback {

	public CListFullLoadCallback(CListFullView view1) {
		view = view1;
	}

	@Override
	public final void onRefresh() {
		CListFullView.completeRefresh(view);
	}

	private CListFullView view;
}
