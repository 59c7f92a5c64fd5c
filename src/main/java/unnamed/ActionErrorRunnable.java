package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.view.ActionView;

/**
 * Error dialog for a failed action: one button reruns the task, the other closes the activity.
 */
final class ActionErrorRunnable
  implements Runnable
{
  final ActionViewTask owner;
  private Exception error;

  ActionErrorRunnable(ActionViewTask paramActionViewTask, Exception paramException)
  {
    this.owner = paramActionViewTask;
    this.error = paramException;
  }

  public final void run()
  {
    // Any exception while building or showing the dialog is swallowed, so the loading flag may
    // stay unset.
    try
    {
      new AlertDialog.Builder(ActionView.getActivity(this.owner.actionView)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new RetryActionClickListener(this)).setNegativeButton(2131165225, new FinishActivityClickListener(this)).show();
      ActionView.setIdle(this.owner.actionView, Boolean.valueOf(true));
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
