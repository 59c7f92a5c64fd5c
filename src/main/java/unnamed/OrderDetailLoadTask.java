/*
 * Loads order details for the activity's current order id, stores the result on the page, then
 * checks the result's status. A failed status posts an OrderDetailFailedTask to the page's
 * handler. Any exception is printed and posted to the handler as an OrderDetailErrorTask.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask implements Runnable {
    final WeShopOrderDetailPage page;

    public final void run() {
        try {
        	WeShopOrderDetailPage.setDetailResult(this.page, ApiClient.loadOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getActivity(this.page).orderRequest.id));
            if (!WeShopOrderDetailPage.getDetailResult(this.page).status.success) {
                WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailFailedTask(this));
            } else {
                // onDetailLoaded is called directly on the thread that runs this task, not through
                // the handler.
                this.page.onDetailLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailErrorTask(this, e));
        }
    }

    public OrderDetailLoadTask(WeShopOrderDetailPage page) {
        this.page = page;
    }
}
