/*
 * Takes the result of the receiver pages opened with request code 60234. For result codes 10002 or
 * 10003 that carry a ReceiverInfo extra, it shows that receiver on the cart and stores its id and
 * object on the view. It starts FreightCalcRunnable on a new thread only when the id differs from
 * the last one seen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopOrderCartView;

public final class AddressResultListener implements ActivityResultCallback {
   final WeShopOrderCartView cartView;

   public AddressResultListener(WeShopOrderCartView orderCartView) {
      this.cartView = orderCartView;
   }

   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if(requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
         ReceiverInfo info = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
         if(info != null) {
            WeShopOrderCartView.getReceiverNameView(this.cartView).setVisibility(View.VISIBLE);
            WeShopOrderCartView.getReceiverAddressView(this.cartView).setVisibility(View.VISIBLE);
            WeShopOrderCartView.getAddReceiverView(this.cartView).setVisibility(View.GONE);
            String receiverLabel = WeShopOrderCartView.getActivity(this.cartView).getResources().getString(R.string.weshoporder_receiver_name);
            // The mobile number wins over the phone number. When both are empty, the name view is
            // made visible but keeps its earlier text.
            if(!info.mobileNumber.equals("")) {
               WeShopOrderCartView.getReceiverNameView(this.cartView).setText(receiverLabel + " " + info.receiverName + "  " + info.mobileNumber);
            } else if(!info.phoneNumber.equals("")) {
               WeShopOrderCartView.getReceiverNameView(this.cartView).setText(receiverLabel + " " + info.receiverName + "  " + info.phoneNumber);
            }

            WeShopOrderCartView.getReceiverAddressView(this.cartView).setText(info.address);
            // The id stored here is read back as the ReceiverId of the freight and submit
            // requests.
            WeShopOrderCartView.setReceiverId(this.cartView, (long)info.id);
            WeShopOrderCartView.getCartInfo(this.cartView).receiver = info;
            // freight is only recalculated when a different receiver was chosen
            if(WeShopOrderCartView.getLastReceiverId(this.cartView) != info.id) {
               WeShopOrderCartView.setLastReceiverId(this.cartView, info.id);
               (new Thread(new FreightCalcRunnable(this, info))).start();
            }
         }
      }

   }
}
