/*
 * Requests freight for the cart from the WsOrderCartYunfeiCalculator page. The request uses the
 * cart id, the chosen receiver's city and the stored receiver id. It then hands a FreightResult to
 * FreightResultRunnable. AddressResultListener starts it only when the chosen receiver changes.
 */
package unnamed;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopOrderCartView;

import org.json.JSONObject;

final class FreightCalcRunnable implements Runnable {
   final AddressResultListener resultListener;
   private ReceiverInfo receiver;

   FreightCalcRunnable(AddressResultListener addrListener, ReceiverInfo info) {
      this.resultListener = addrListener;
      this.receiver = info;
   }

   /**
    * Runs on a worker thread and posts the result to the UI handler. An exception is posted as a
    * failure with the load failed message, so the shown totals stay as they were.
    */
   public final void run() {
      try {
         BaseActivity activity = WeShopOrderCartView.getActivity(this.resultListener.cartView);
         String cartId = WeShopOrderCartView.getCartId(this.resultListener.cartView);
         // The city comes from the ReceiverInfo passed in, not from the view.
         int cityId = this.receiver.city;
         // AddressResultListener set this id to the same receiver's id just before starting this
         // runnable, so it matches the city above.
         long receiverId = WeShopOrderCartView.getReceiverId(this.resultListener.cartView);
         String url = ApiConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + ApiConfig.pageExtension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + ApiConfig.getCommonParams(activity);
         FreightResult result = new FreightResult(HttpClient.request(activity, url, 0, true, false));
         WeShopOrderCartView.getUiHandler(this.resultListener.cartView).post(new FreightResultRunnable(this, result));
      } catch (Exception e) {
         e.printStackTrace();
         FreightResult result = new FreightResult(new JSONObject());
         result.status.message = WeShopOrderCartView.getActivity(this.resultListener.cartView).getString(R.string.load_failed);
         WeShopOrderCartView.getUiHandler(this.resultListener.cartView).post(new FreightResultRunnable(this, result));
      }

   }
}
