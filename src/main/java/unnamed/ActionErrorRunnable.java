/*
 * Shows, on the UI thread, an alert carrying the message of an exception raised while an
 * ActionViewTask ran. Its retry and cancel buttons hand control to RetryActionClickListener and
 * FinishActivityClickListener. Both listeners reach the action view through the owner field. After
 * the dialog is shown, the action view is marked idle again.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.ActionView;

final class ActionErrorRunnable
  implements Runnable
{
  /**
   * Package-visible so the dialog listeners can reach the action view as owner.owner.actionView.
   */
  final ActionViewTask owner;
  private Exception error;

  ActionErrorRunnable(ActionViewTask paramActionViewTask, Exception paramException)
  {
    this.owner = paramActionViewTask;
    this.error = paramException;
  }

  public final void run()
  {
    // Any exception while building or showing the dialog is swallowed, so the idle flag may
    // stay unset.
    try
    {
      new AlertDialog.Builder(ActionView.getActivity(this.owner.actionView)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryActionClickListener(this)).setNegativeButton(R.string.cancel, new FinishActivityClickListener(this)).show();
      ActionView.setIdle(this.owner.actionView, Boolean.valueOf(true));
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
