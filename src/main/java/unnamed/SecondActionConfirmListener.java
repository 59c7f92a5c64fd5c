/*
 * Runs on the OK button of the dialog that SecondActionClickListener shows. It appends ids to the
 * action parameters wherever a key is missing, then marks the second action confirmed and launches
 * it through ActivityLauncher with the order view's result callback. It needs two actions and at
 * least one order item.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopMyOrderView;

/**
 * Confirms an order's second action and launches it, first adding any missing ids to the action
 * parameters.
 */
final class SecondActionConfirmListener implements DialogInterface.OnClickListener {
   private SecondActionClickListener listener;

   SecondActionConfirmListener(SecondActionClickListener listener) {
      this.listener = listener;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // The indexOf checks stop repeated confirmations from appending the same key twice. Item and
      // order ids come from the first order item.
      if((((ActionItem)this.listener.order.actions.get(1)).actionParam.indexOf("itemid")) < 0) {
         (((ActionItem)this.listener.order.actions.get(1))).actionParam = (((ActionItem)this.listener.order.actions.get(1))).actionParam + "&itemid=" + (((OrderItem)this.listener.order.items.get(0))).itemId;
      }

      // Take a parameter "x=1" where item 0 has itemId 5 and orderId 7: after two runs it reads
      // "x=1&itemid=5&OID=7", because the second run finds both keys already there.
      if((((ActionItem)this.listener.order.actions.get(1)).actionParam.indexOf("OID")) < 0) {
         (((ActionItem)this.listener.order.actions.get(1))).actionParam = (((ActionItem)this.listener.order.actions.get(1))).actionParam + "&OID=" + (((OrderItem)this.listener.order.items.get(0))).orderId;
      }

      // This check and its append use the first action's parameters, adding the seller id as
      // toUID.
      if((((ActionItem)this.listener.order.actions.get(0)).actionParam.indexOf("toUID")) < 0) {
         (((ActionItem)this.listener.order.actions.get(0))).actionParam = (((ActionItem)this.listener.order.actions.get(0))).actionParam + "&toUID=" + this.listener.order.sellerId;
      }

      ((ActionItem)this.listener.order.actions.get(1)).confirmed = true;
      // The action is marked confirmed before launch, and the view's result callback receives the
      // outcome.
      ActivityLauncher.launchAction(this.listener.adapter.activity, (ActionItem)this.listener.order.actions.get(1), WeShopMyOrderView.getResultCallback(this.listener.adapter.orderView), null, null);
   }
}
