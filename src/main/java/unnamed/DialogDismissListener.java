/*
 * Closes the dialog whichever of its buttons is pressed, and stores nothing from the evaluation
 * view passed to the constructor.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopEvaluationView;

public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener(WeShopEvaluationView paramWeShopEvaluationView)
  {
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
