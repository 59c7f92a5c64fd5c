package unnamed;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopAroundView;

import org.json.JSONObject;

//附近商店加载任务
public final class AroundLoadTask implements Runnable {

	private WeShopAroundView view;

	public AroundLoadTask(WeShopAroundView view) {
		this.view = view;
	}

	@Override
	public final void run() {

		// Set before the request so the scroll listener will not start a second load.
		WeShopAroundView.setLoading(this.view,true);

		try {
			// Without a selected filter, 0 is sent as the filter id; each page holds 10 shops.
			if (WeShopAroundView.getSelectedFilter(this.view) != null) {
				WeShopAroundView.setResult(this.view,ApiClient.getAroundShops(
						WeShopAroundView.getActivity(this.view), WeShopAroundView.getSelectedFilter(this.view).id,
						WeShopAroundView.getKeyword(this.view), WeShopAroundView.getPage(this.view), 10));

			} else {
				WeShopAroundView.setResult(this.view,ApiClient.getAroundShops(
						WeShopAroundView.getActivity(this.view), 0, WeShopAroundView.getKeyword(this.view),
						WeShopAroundView.getPage(this.view), 10));

			}

			// On success, page and count come from the server; the callback appends the shops,
			// not replacing them. Callers clear the list before starting a new search.
			if (WeShopAroundView.getResult(this.view).status.success) {
				WeShopAroundView.setPage(this.view,WeShopAroundView.getResult(this.view).paging.page);
				WeShopAroundView.setPageCount(this.view,WeShopAroundView.getResult(this.view).paging.pageCount);
			}

			// Runs after both success and failure so the callback can show the result.
			WeShopAroundView.notifyLoaded(this.view);

		} catch (Exception ex) {
			ex.printStackTrace();
			// An exception reaches the callback as a failed result with the load error's text.
			WeShopAroundView.setResult(this.view, new ShopListResult(new JSONObject()));
			WeShopAroundView.getResult(this.view).status.message = WeShopAroundView.getActivity(this.view).getString(R.string.load_failed);
			WeShopAroundView.notifyLoaded(this.view);
		}
	}

}
