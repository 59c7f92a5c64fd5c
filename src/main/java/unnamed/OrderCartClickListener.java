/*
 * On each tap, launches the action stored in the cart info through ActivityLauncher, with null as
 * the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopOrderCartView;

public final class OrderCartClickListener implements View.OnClickListener {
   private WeShopOrderCartView cartView;

   public OrderCartClickListener(WeShopOrderCartView orderCartView) {
      this.cartView = orderCartView;
   }

   public final void onClick(View v) {
      ActivityLauncher.launch(WeShopOrderCartView.getActivity(this.cartView), WeShopOrderCartView.getCartInfo(this.cartView).action, null);
   }
}
