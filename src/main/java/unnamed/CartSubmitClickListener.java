/*
 * Starts order submission from the cart. With a receiver set, it shows the loading dialog and
 * posts CartSubmitPrepareRunnable to the view's UI handler; without one, it shows a fixed message
 * and sends nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopOrderCartView;

public final class CartSubmitClickListener implements View.OnClickListener {
   final WeShopOrderCartView cartView;

   public CartSubmitClickListener(WeShopOrderCartView orderCartView) {
      this.cartView = orderCartView;
   }

   public final void onClick(View v) {
      if(WeShopOrderCartView.getCartInfo(this.cartView).receiver != null) {
         WeShopOrderCartView.getLoadingDialog(this.cartView).show();
         WeShopOrderCartView.getUiHandler(this.cartView).post(new CartSubmitPrepareRunnable(this));
      } else {
         WeShopOrderCartView.showMessage(this.cartView, WeShopOrderCartView.getActivity(this.cartView), "请填写收货地址！");
      }
   }
}
