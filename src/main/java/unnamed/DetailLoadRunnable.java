/*
 * Fetches the full detail for a detail page using the shop info's detailAction parameter and, if
 * the status reports success, posts a DetailResultRunnable with the result to the page's UI
 * handler.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopDetailPageView;

public final class DetailLoadRunnable implements Runnable {
	final WeShopDetailPageView detailView;

	public DetailLoadRunnable(WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void run() {
		try {
            final DetailResult result = ApiClient.fetchDetailResult(this.detailView.getContext(),  WeShopDetailPageView.getDetail(this.detailView).shopInfo.detailAction.actionParam);
            // A failed status posts nothing and exceptions are only printed, so the page keeps
            // what it already shows.
            if (result.status.success)
                WeShopDetailPageView.getUiHandler(this.detailView).post(new DetailResultRunnable(this, result));
        } catch (Exception localException) {
            localException.printStackTrace();
        }
	}
}
