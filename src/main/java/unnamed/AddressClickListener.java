/*
 * Handles a tap on the cart's receiver area. It first shows the cart's loading dialog. When the
 * cart has no receiver yet, it opens the receiver-add page at once and dismisses the dialog.
 * Otherwise it starts FetchReceiverRunnable on a new thread to load addresses and open the
 * receiver list. Both routes use request code 60234, the code AddressResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.view.WeShopOrderCartView;

public final class AddressClickListener implements View.OnClickListener {
   final WeShopOrderCartView cartView;

   public AddressClickListener(WeShopOrderCartView orderCartView) {
      this.cartView = orderCartView;
   }

   public final void onClick(View v) {
      WeShopOrderCartView.getLoadingDialog(this.cartView).show();
      if(!WeShopOrderCartView.getCartInfo(this.cartView).hasReceiver) {
         Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
         intent.putExtra("IsModify", false);
         intent.putExtra("IsFirst", true);
         ActionItem item = new ActionItem();
         item.actionType = ActionType.RECEIVER_ADD;
         intent.putExtra("ActionItem", item);
         WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
         WeShopOrderCartView.getLoadingDialog(this.cartView).dismiss();
      } else {
         (new Thread(new FetchReceiverRunnable(this))).start();
      }

   }

}
