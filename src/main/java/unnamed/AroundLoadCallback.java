package unnamed;

import cn.zhui.client666223.view.WeShopAroundView;

//在完成加载附近商店后调用
public final class AroundLoadCallback implements Runnable {

	private WeShopAroundView view;

	public AroundLoadCallback(WeShopAroundView view) {
		this.view = view;
	}

	@Override
	public final void run() {

		ApiClient.logDebug("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.view).size());
		// Page and count are copied only when the result carries paging.
		if (WeShopAroundView.getResult(this.view).status.success) {
			// The page's shops join the list here, on the UI thread, so that the list sees each change.
			WeShopAroundView.getShops(this.view).addAll(WeShopAroundView.getResult(this.view).shops);
			if (WeShopAroundView.getResult(this.view).paging != null) {
				WeShopAroundView.setPage(this.view, WeShopAroundView.getResult(this.view).paging.page);
				WeShopAroundView.setPageCount(this.view, WeShopAroundView.getResult(this.view).paging.pageCount);
			}
			// The adapter is created on the first successful load and reused after that.
			if (WeShopAroundView.getAdapter(this.view) == null) {
				WeShopAroundView.setAdapter(this.view, new AroundShopAdapter(
						this.view, WeShopAroundView.getActivity(this.view), WeShopAroundView.getScrollListener(this.view), WeShopAroundView.getShops(this.view),
						WeShopAroundView.getListView(this.view)));
				WeShopAroundView.getListView(this.view).setAdapter(WeShopAroundView.getAdapter(this.view));				
			} else {
				WeShopAroundView.getAdapter(this.view).notifyDataSetChanged();
			}

			WeShopAroundView.getActivity(this.view).showNotice(WeShopAroundView.getResult(this.view).notice);
			// Clears the loading flag so scrolling may fetch the next page.
			WeShopAroundView.setLoading(this.view,false);
		} else {
			// On failure the server's status message is shown and the list is left as it was; the
			// page steps back and the loading flag clears, so scrolling asks for the page again.
			WeShopAroundView.showMessage(this.view,
					WeShopAroundView.getActivity(this.view), WeShopAroundView.getResult(this.view).status.message);
			WeShopAroundView.setPage(this.view, WeShopAroundView.getPage(this.view) - 1);
			WeShopAroundView.setLoading(this.view, false);
		}
	}

}
