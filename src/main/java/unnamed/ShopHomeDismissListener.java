/*
 * Any dialog button can use this listener: which button was pressed does not matter, because
 * onClick always dismisses.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopShopHomeView;

/**
 * Button listener that only dismisses the dialog. The view argument is ignored.
 */
public final class ShopHomeDismissListener
  implements DialogInterface.OnClickListener
{
  public ShopHomeDismissListener(WeShopShopHomeView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
