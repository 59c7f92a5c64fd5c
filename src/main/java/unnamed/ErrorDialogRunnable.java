/*
 * Shows an alert dialog with an exception's message, a retry button wired to
 * ErrorDialogRetryListener and a cancel button wired to ErrorDialogFinishListener. It is a
 * Runnable so the dialog can be posted and built later.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeiboDetailPageView;

final class ErrorDialogRunnable
  implements Runnable
{
  private Exception exception;
  /**
   * Package-visible because both button listeners reach the detail page view through this field.
   */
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
      new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.owner.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title).setMessage(this.exception.getMessage()).setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.cancel, new ErrorDialogFinishListener(this)).show();
      return;
    }
    catch (Exception e)
    {
      // A failure while building or showing the dialog is only printed, so nothing reaches the
      // code that posted this runnable.
      e.printStackTrace();
    }
  }
}
