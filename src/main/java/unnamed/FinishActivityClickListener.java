/*
 * Negative-button handler of the action error dialog. It finishes the whole activity that hosts
 * the action view, reached through the ActionErrorRunnable's owner task, rather than only closing
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.ActionView;

final class FinishActivityClickListener
  implements DialogInterface.OnClickListener
{
  private ActionErrorRunnable owner;

  FinishActivityClickListener(ActionErrorRunnable paramActionErrorRunnable)
  {
    this.owner = paramActionErrorRunnable;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActionView.getActivity(this.owner.owner.actionView).finish();
  }
}
