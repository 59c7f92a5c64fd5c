package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopShopHomeView;

/**
 * Button listener that only dismisses the dialog. The view argument is ignored.
 */
public final class DialogDismissListener2
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener2(WeShopShopHomeView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
