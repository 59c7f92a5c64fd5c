/*
 * Handles the cancel button of the load-error dialog built by ErrorDialogRunnable: clicking it
 * finishes the activity that hosts the owner's detail page view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeiboDetailPageView;

final class ErrorDialogFinishListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable parent;

  ErrorDialogFinishListener(ErrorDialogRunnable parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    WeiboDetailPageView.getActivity(this.parent.owner.view).finish();
  }
}
