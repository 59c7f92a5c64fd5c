package unnamed;

import cn.zhui.client666223.view.WeShopMyOrderView;

/**
 * Fetches one page of the current user's orders, 20 per page, for the page index the view holds.
 */
public final class OrderLoadRunnable implements Runnable {
   final WeShopMyOrderView orderView;

   public OrderLoadRunnable(WeShopMyOrderView orderView) {
      this.orderView = orderView;
   }

   /**
    * Runs off the UI thread, and messages reach the UI through the view's handler. This method
    * clears the loading flag on a failed status or an exception.
    */
   public final void run() {
      WeShopMyOrderView.setLoading(this.orderView, true);

      try {
         WeShopMyOrderView.setOrderResult(this.orderView, ApiClient.fetchMyOrders(WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getActivity(this.orderView).account.userId, 20, WeShopMyOrderView.getPageIndex(this.orderView)));
         if(!WeShopMyOrderView.getOrderResult(this.orderView).status.success) {
            WeShopMyOrderView.setLoading(this.orderView, false);
            WeShopMyOrderView.getUiHandler(this.orderView).post(new OrderLoadFailedRunnable(this));
         } else {
            WeShopMyOrderView.onOrdersLoaded(this.orderView);
         }
      } catch (Exception e) {
         e.printStackTrace();
         WeShopMyOrderView.setLoading(this.orderView, false);
         WeShopMyOrderView.getUiHandler(this.orderView).post(new OrderLoadErrorRunnable(this, e));
      }

   }
}
