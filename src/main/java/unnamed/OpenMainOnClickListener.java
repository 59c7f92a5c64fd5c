/*
 * Returns from the order list to the main activity. CLEAR_TOP removes the activities above an
 * existing main instance, and SINGLE_TOP reuses that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.main;
import cn.zhui.client666223.view.WeShopMyOrderView;

public final class OpenMainOnClickListener implements View.OnClickListener {
   private WeShopMyOrderView orderView;

   public OpenMainOnClickListener(WeShopMyOrderView orderView) {
      this.orderView = orderView;
   }

   public final void onClick(View v) {
      Intent i = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
      i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      WeShopMyOrderView.getActivity(this.orderView).startActivity(i);
   }
}
