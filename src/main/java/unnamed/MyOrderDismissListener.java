/*
 * Dialog button listener: every button index leads to the same dismiss call, so one instance can
 * serve all buttons of a dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopMyOrderView;

/**
 * Only dismisses the dialog. The order view argument is not kept.
 */
public final class MyOrderDismissListener implements DialogInterface.OnClickListener {
   public MyOrderDismissListener(WeShopMyOrderView orderView) {
     
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
