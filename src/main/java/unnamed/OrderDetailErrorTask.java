/*
 * Posted by OrderDetailLoadTask when loading throws. When run, it shows the exception's message
 * through the detail page's showMessage, using the page's activity.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable {
    private OrderDetailLoadTask loadTask;
    private Exception error;

    public final void run() {
        WeShopOrderDetailPage.showMessage(this.loadTask.page, WeShopOrderDetailPage.getActivity(this.loadTask.page), this.error.getMessage());
    }

    OrderDetailErrorTask(OrderDetailLoadTask task, Exception e) {
        this.loadTask = task;
        this.error = e;
    }
}
