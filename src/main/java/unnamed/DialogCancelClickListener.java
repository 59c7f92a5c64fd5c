/*
 * Dialog button listener whose click handler does nothing; the constructor ignores its view
 * argument, so the object keeps no state.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopReceiverAddressAddView;

public final class DialogCancelClickListener
  implements DialogInterface.OnClickListener
{
  public DialogCancelClickListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
