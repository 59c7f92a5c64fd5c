/*
 * Posted to the UI handler by CartSubmitRunnable when a submit fails. It reaches the cart view
 * through the runnable chain back to the click listener and shows the result's status message.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopOrderCartView;

final class CartSubmitErrorRunnable implements Runnable {
   private CartSubmitRunnable submitRunnable;
   private CartSubmitResult result;

   CartSubmitErrorRunnable(CartSubmitRunnable runnable, CartSubmitResult submitResult) {
      this.submitRunnable = runnable;
      this.result = submitResult;
   }

   public final void run() {
      WeShopOrderCartView.showMessage(this.submitRunnable.prepareRunnable.clickListener.cartView, WeShopOrderCartView.getActivity(this.submitRunnable.prepareRunnable.clickListener.cartView), this.result.status.message);
   }
}
