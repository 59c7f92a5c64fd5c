/*
 * Handles the retry button of the load-error dialog: it starts the view's load task on a new
 * thread, then shows the progress dialog again while that load runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeiboDetailPageView;

final class ErrorDialogRetryListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable parent;

  ErrorDialogRetryListener(ErrorDialogRunnable parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(WeiboDetailPageView.getLoadTask(this.parent.owner.view)).start();
    WeiboDetailPageView.getProgressDialog(this.parent.owner.view).show();
  }
}
