/*
 * A dialog button listener that only dismisses the dialog; the cart view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopOrderCartView;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
   public CancelDialogListener(WeShopOrderCartView orderCartView) {
     
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
