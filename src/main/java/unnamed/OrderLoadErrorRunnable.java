/*
 * Posted to the order view's UI handler to show the message of an exception caught by
 * OrderLoadRunnable.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable {
   private OrderLoadRunnable loader;
   private Exception ex;

   OrderLoadErrorRunnable(OrderLoadRunnable orderRunnable, Exception error) {
      this.loader = orderRunnable;
      this.ex = error;
   }

   public final void run() {
      WeShopMyOrderView.showMessage(this.loader.orderView, WeShopMyOrderView.getActivity(this.loader.orderView), this.ex.getMessage());
   }
}
