/*
 * Sends the cart submit request and routes its outcome, reaching the cart view through the chain
 * prepareRunnable, clickListener, cartView. It first appends non-empty seller remarks and selected
 * coupons as query parameters. It then builds the WsOrderCartSubmit URL with the cart id, receiver
 * id and order identity. On success it sets result 10009 on the activity and opens either the pay
 * page or the order-finish page with request code 60234. On a failed status or an exception it
 * posts CartSubmitErrorRunnable, so the message is shown on the UI thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.WeShopPayActivity;
import cn.zhui.client666223.view.WeShopOrderCartView;

import java.net.URLEncoder;

import org.json.JSONObject;

final class CartSubmitRunnable implements Runnable {
   final CartSubmitPrepareRunnable prepareRunnable;

   CartSubmitRunnable(CartSubmitPrepareRunnable prepareRunnable) {
      this.prepareRunnable = prepareRunnable;
   }

   public final void run() {
      try {
         int i;
         // Each remark with text adds a pair of the form sellerComment_<sellerId>=<URL-encoded
         // remark>. For example, seller 12 with the remark "a b" adds "&sellerComment_12=a+b".
         for(i = 0; i < this.prepareRunnable.clickListener.cartView.remarks.size(); ++i) {
            if(!((OrderRemark)this.prepareRunnable.clickListener.cartView.remarks.get(i)).remark.equals("")) {
               WeShopOrderCartView.appendSellerComment(this.prepareRunnable.clickListener.cartView, "&sellerComment_" + ((OrderRemark)this.prepareRunnable.clickListener.cartView.remarks.get(i)).sellerId + "=" + URLEncoder.encode(((OrderRemark)this.prepareRunnable.clickListener.cartView.remarks.get(i)).remark));
            }
         }

         for(i = 0; i < this.prepareRunnable.clickListener.cartView.coupons.size(); ++i) {
            // A coupon counts only when it is selected and its id is not -1. Seller 12 with coupon
            // 5 adds "&counponId_12=5".
            if(((CouponSelection)this.prepareRunnable.clickListener.cartView.coupons.get(i)).selected && ((CouponSelection)this.prepareRunnable.clickListener.cartView.coupons.get(i)).couponId != -1) {
               WeShopOrderCartView.appendCouponParam(this.prepareRunnable.clickListener.cartView, "&counponId_" + ((CouponSelection)this.prepareRunnable.clickListener.cartView.coupons.get(i)).sellerId + "=" + ((CouponSelection)this.prepareRunnable.clickListener.cartView.coupons.get(i)).couponId);
            }
         }

         BaseActivity activity = WeShopOrderCartView.getActivity(this.prepareRunnable.clickListener.cartView);
         String cartId = WeShopOrderCartView.getCartId(this.prepareRunnable.clickListener.cartView);
         String sellerComments = WeShopOrderCartView.getSellerComments(this.prepareRunnable.clickListener.cartView);
         String couponParams = WeShopOrderCartView.getCouponParams(this.prepareRunnable.clickListener.cartView);
         long receiverId = WeShopOrderCartView.getReceiverId(this.prepareRunnable.clickListener.cartView);
         String orderIdentity = WeShopOrderCartView.getCartInfo(this.prepareRunnable.clickListener.cartView).orderIdentity;
         // The remark and coupon strings already begin with "&", so they join the query directly
         // after the CartID value.
         String url = ApiConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + ApiConfig.pageExtension + "?CartID=" + cartId + sellerComments + couponParams + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + ApiConfig.getCommonParams(activity);
         CartSubmitResult result = new CartSubmitResult(HttpClient.request(activity, url, 0, true, false));
         WeShopOrderCartView.getLoadingDialog(this.prepareRunnable.clickListener.cartView).dismiss();
         if(result.status.success) {
            Intent intent = new Intent();
            // The result is set before the next page opens, so the activity hands back 10009 when
            // it finishes.
            WeShopOrderCartView.getActivity(this.prepareRunnable.clickListener.cartView).setResult(10009, intent);
            if(result.needPay) {
               intent = new Intent(WeShopOrderCartView.getActivity(this.prepareRunnable.clickListener.cartView), WeShopPayActivity.class);
               // The pay page receives the trade ids and pay types parsed from the submit
               // response.
               intent.putExtra("TIDs", result.tradeIds);
               intent.putExtra("PayTypeList", result.payTypeList);
               WeShopOrderCartView.getActivity(this.prepareRunnable.clickListener.cartView).startActivityForResult(intent, 60234);
            } else {
               intent = new Intent(WeShopOrderCartView.getActivity(this.prepareRunnable.clickListener.cartView), BaseActivity.class);
               ActionItem item = new ActionItem();
               item.actionType = ActionType.ORDER_FINISH;
               intent.putExtra("buyok", true);
               intent.putExtra("ActionItem", item);
               WeShopOrderCartView.getActivity(this.prepareRunnable.clickListener.cartView).startActivityForResult(intent, 60234);
            }
         } else {
            WeShopOrderCartView.getUiHandler(this.prepareRunnable.clickListener.cartView).post(new CartSubmitErrorRunnable(this, result));
         }
      } catch (Exception e) {
         // On an exception the dialog is dismissed and the failure is told as the page's load failure.
         WeShopOrderCartView.getLoadingDialog(this.prepareRunnable.clickListener.cartView).dismiss();
         e.printStackTrace();
         // An empty JSON object gives a result object whose message is then replaced with the load
         // failed string.
         CartSubmitResult result = new CartSubmitResult(new JSONObject());
         result.status.message = WeShopOrderCartView.getActivity(this.prepareRunnable.clickListener.cartView).getString(R.string.load_failed);
         WeShopOrderCartView.getUiHandler(this.prepareRunnable.clickListener.cartView).post(new CartSubmitErrorRunnable(this, result));
      }

   }
}
