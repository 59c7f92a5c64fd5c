package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopMyOrderView;

/**
 * Only dismisses the dialog. The order view argument is not kept.
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
   public DismissDialogListener2(WeShopMyOrderView orderView) {
     
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
