/*
 * Shows the status message of the order result stored on the view. OrderLoadRunnable posts it when
 * that status is not success.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopMyOrderView;

final class OrderLoadFailedRunnable implements Runnable {
   private OrderLoadRunnable loader;

   OrderLoadFailedRunnable(OrderLoadRunnable loader) {
      this.loader = loader;
   }

   public final void run() {
      WeShopMyOrderView.showMessage(this.loader.orderView, WeShopMyOrderView.getActivity(this.loader.orderView), WeShopMyOrderView.getOrderResult(this.loader.orderView).status.message);
   }
}
