package unnamed;

import cn.zhui.client666223.view.CListFullView;

public final class CListFullRetryListener implements LoadCallback {

	public CListFullRetryListener(CListFullView view1) {
		view = view1;
	}

	/**
	 * A retry is a full reload, the same as the refresh listener.
	 */
	@Override
	public final void onLoad() {
		CListFullView.reload(view);
	}

	private CListFullView view;
}
