/*
 * Applies a freight result on the UI thread. On success it writes a freight label and text into
 * the first entry of each cart group whose seller matches a quote, then refreshes the adapter. It
 * resets the view's freight sum, adds each priced quote, and rewrites the total as goods total
 * minus discount plus freight. On failure it only shows the status message.
 */
package unnamed;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopOrderCartView;

import java.util.ArrayList;

final class FreightResultRunnable implements Runnable {
   private FreightCalcRunnable calcRunnable;
   private FreightResult result;

   FreightResultRunnable(FreightCalcRunnable calcRunnable, FreightResult freightResult) {
      this.calcRunnable = calcRunnable;
      this.result = freightResult;
   }

   public final void run() {
      if(this.result.status.success) {
         int i;
         for(i = 0; i < this.calcRunnable.resultListener.cartView.cartGroups.size(); ++i) {
            // Each group is matched through its element 0 only, whose seller id is compared with
            // every freight item.
            OrderCartEntry entry = (OrderCartEntry)((ArrayList)this.calcRunnable.resultListener.cartView.cartGroups.get(i)).get(0);

            for(int j = 0; j < this.result.items.size(); ++j) {
               if(entry.sellerId == ((FreightItem)this.result.items.get(j)).sellerId) {
                  switch(((FreightItem)this.result.items.get(j)).quote.state) {
                  // States -1 and 0 show the no-freight tip as the label and the quote message as
                  // the text. State 1 shows the message as the label and the formatted price as
                  // the text. Other states leave the entry as it was.
                  case -1:
                  case 0:
                     entry.freightLabel = WeShopOrderCartView.getActivity(this.calcRunnable.resultListener.cartView).getResources().getString(R.string.weshoporder_no_freight_tip);
                     entry.freightText = ((FreightItem)this.result.items.get(j)).quote.message;
                     break;
                  case 1:
                     entry.freightLabel = ((FreightItem)this.result.items.get(j)).quote.message;
                     entry.freightText = ((FreightItem)this.result.items.get(j)).quote.price.format();
                  default:
                  }
               }
            }
         }

         WeShopOrderCartView.getCartAdapter(this.calcRunnable.resultListener.cartView).notifyDataSetChanged();
         // The chosen receiver's quotes replace those of the receiver before.
         WeShopOrderCartView.addFreight(this.calcRunnable.resultListener.cartView, -WeShopOrderCartView.getFreight(this.calcRunnable.resultListener.cartView));

         for(i = 0; i < this.result.items.size(); ++i) {
            FreightQuote quote = ((FreightItem)this.result.items.get(i)).quote;
            // Only quotes with a positive state and a non-empty price value add to the sum, so a
            // -1 or 0 quote adds nothing.
            if(quote.state > 0 && quote.price != null && quote.price.value != null && !quote.price.value.equals("")) {
               WeShopOrderCartView.addFreight(this.calcRunnable.resultListener.cartView, Double.parseDouble(quote.price.value));
            }
         }

         // Example: goods 100.00, discount 5.00 and freight 12.5 show the currency symbol followed
         // by 107.50.
         WeShopOrderCartView.getTotalView(this.calcRunnable.resultListener.cartView).setText(WeShopOrderCartView.getCurrencySymbol(this.calcRunnable.resultListener.cartView) + String.format("%.2f", new Object[]{Double.valueOf(WeShopOrderCartView.getGoodsTotal(this.calcRunnable.resultListener.cartView) - WeShopOrderCartView.getDiscount(this.calcRunnable.resultListener.cartView) + WeShopOrderCartView.getFreight(this.calcRunnable.resultListener.cartView))}));
      } else {
         WeShopOrderCartView.showMessage(this.calcRunnable.resultListener.cartView, WeShopOrderCartView.getActivity(this.calcRunnable.resultListener.cartView), this.result.status.message);
      }

   }
}
