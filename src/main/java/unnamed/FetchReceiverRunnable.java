/*
 * Runs on a worker thread after AddressClickListener finds that the cart already has a receiver.
 * It fetches the receiver address data, opens the receiver list page with it using request code
 * 60234, and dismisses the loading dialog. On an exception it only logs and dismisses the dialog,
 * so no page opens.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.view.WeShopOrderCartView;

final class FetchReceiverRunnable implements Runnable {
   private AddressClickListener listener;

   FetchReceiverRunnable(AddressClickListener listener) {
      this.listener = listener;
   }

   public final void run() {
      try {
         ReceiverAddress address = ApiClient.fetchReceiverAddress(WeShopOrderCartView.getActivity(this.listener.cartView));
         Intent intent = new Intent(WeShopOrderCartView.getActivity(this.listener.cartView), BaseActivity.class);
         ActionItem item = new ActionItem();
         item.actionType = ActionType.RECEIVER_LIST;
         intent.putExtra("ReceiverInfo", address);
         intent.putExtra("ActionItem", item);
         WeShopOrderCartView.getActivity(this.listener.cartView).startActivityForResult(intent, 60234);
         WeShopOrderCartView.getLoadingDialog(this.listener.cartView).dismiss();
      } catch (Exception e) {
         e.printStackTrace();
         WeShopOrderCartView.getLoadingDialog(this.listener.cartView).dismiss();
      }

   }
}
