/*
 * Retry button of the action error dialog. It shows the action view's progress dialog again and
 * reruns the view's action task on a new thread. The task repeats the submit, reading the view's
 * values and files at run time.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.ActionView;

final class RetryActionClickListener
  implements DialogInterface.OnClickListener
{
  private ActionErrorRunnable owner;

  RetryActionClickListener(ActionErrorRunnable paramActionErrorRunnable)
  {
    this.owner = paramActionErrorRunnable;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActionView.getProgressDialog(this.owner.owner.actionView).show();
    new Thread(ActionView.getActionTask(this.owner.owner.actionView)).start();
  }
}
