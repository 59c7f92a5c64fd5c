/*
 * Appends a loaded order page to the view's list on the UI thread, hides the loading view and
 * clears the loading flag. The first page gets a new OrderAdapter on the list, set on the list
 * view. Later pages reuse the adapter and refresh it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListUpdateRunnable implements Runnable {
   private WeShopMyOrderView orderView;

   public OrderListUpdateRunnable(WeShopMyOrderView orderView) {
      this.orderView = orderView;
   }

   public final void run() {
      WeShopMyOrderView.getLoadingView(this.orderView).setVisibility(View.GONE);
      // An empty page adds nothing and leaves the adapter untouched, but the loading flag is still
      // cleared below.
      if(WeShopMyOrderView.getOrderResult(this.orderView).orders.size() > 0) {
         for(OrderGroup item : (ArrayList<OrderGroup>)WeShopMyOrderView.getOrderResult(this.orderView).orders) {
            WeShopMyOrderView.getOrderList(this.orderView).add(item);
         }

         if(WeShopMyOrderView.getPageIndex(this.orderView) > 1) {
            WeShopMyOrderView.getOrderAdapter(this.orderView).orders = WeShopMyOrderView.getOrderList(this.orderView);
            WeShopMyOrderView.getOrderAdapter(this.orderView).notifyDataSetChanged();
         } else {
            WeShopMyOrderView.setOrderAdapter(this.orderView, new OrderAdapter(this.orderView, WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getOrderSource(this.orderView), WeShopMyOrderView.getOrderList(this.orderView)));
            WeShopMyOrderView.getListView(this.orderView).setAdapter(WeShopMyOrderView.getOrderAdapter(this.orderView));
         }
      }

      WeShopMyOrderView.setLoading(this.orderView, false);
   }
}
