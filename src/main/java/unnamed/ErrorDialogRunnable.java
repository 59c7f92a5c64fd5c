package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.view.WeiboDetailPageView;

/**
 * Shows a load error with its message. The positive button retries the load; the negative button
 * finishes the activity.
 */
final class ErrorDialogRunnable
  implements Runnable
{
  private Exception exception;
  final WeiboDetailWorker owner;

  ErrorDialogRunnable(WeiboDetailWorker owner, Exception exception)
  {
    this.owner = owner;
    this.exception = exception;
  }

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.owner.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.exception.getMessage()).setPositiveButton(2131165223, new ErrorDialogRetryListener(this)).setNegativeButton(2131165225, new ErrorDialogFinishListener(this)).show();
      return;
    }
    catch (Exception e)
    {
      // Failures while building or showing the dialog are only logged.
      e.printStackTrace();
    }
  }
}
