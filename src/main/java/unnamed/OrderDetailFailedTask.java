/*
 * Runnable that reads the detail result stored on the load task's page and passes its status
 * message, together with the page's activity, to the page's showMessage.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopOrderDetailPage;

/**
 * Shows the stored result's status message. It depends on the load task having stored the result
 * first.
 */
final class OrderDetailFailedTask implements Runnable {
    private OrderDetailLoadTask loadTask;

    public final void run() {
        WeShopOrderDetailPage.showMessage(this.loadTask.page, WeShopOrderDetailPage.getActivity(this.loadTask.page), WeShopOrderDetailPage.getDetailResult(this.loadTask.page).status.message);
    }

    OrderDetailFailedTask(OrderDetailLoadTask task) {
        this.loadTask = task;
    }
}
