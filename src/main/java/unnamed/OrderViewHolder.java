/*
 * Holds the child views of one order row so OrderAdapter can reuse them; the order view argument
 * is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.view.WeShopMyOrderView;

public final class OrderViewHolder {
   TextView name;
   ImageView image;
   TextView status;
   TextView price;
   TextView count;
   TextView countName;
   TextView firstAction;
   TextView secondAction;

   OrderViewHolder(WeShopMyOrderView orderView) {
     
   }
}
