/*
 * Runs one submit on a background thread. It sends the action view's submit action, values, files
 * and action item through ApiClient.executeAction, stores the reply on the view and dismisses the
 * progress dialog. A failed reply is posted to the UI handler for display, and a successful one
 * runs the view's success hook. Any exception is posted as an error dialog instead.
 */
package unnamed;

import cn.zhui.client666223.view.ActionView;

public final class ActionViewTask implements Runnable
{
  final ActionView actionView;

  public ActionViewTask(ActionView paramActionView)
  {
    this.actionView = paramActionView;
  }

  public final void run()
  {
    try
    {
      ActionView.setActionResponse(this.actionView, ApiClient.executeAction(ActionView.getActivity(this.actionView), ActionView.getSubmitAction(this.actionView), ActionView.getValues(this.actionView), ActionView.getFiles(this.actionView), ActionView.getActionItem(this.actionView), false));
      ActionView.getProgressDialog(this.actionView).dismiss();
      if (!ActionView.getResultHolder(this.actionView).result.success)
      {
        this.actionView.handler.post(new ActionResultRunnable(this, ActionView.getResultHolder(this.actionView).result));
      }
      else
      {
        // The success hook and setIdle run directly on this worker thread, not through the
        // handler.
        ActionView.onActionSuccess(this.actionView);
        ActionView.setIdle(this.actionView, Boolean.valueOf(true));
      }
    }
    catch (Exception localException)
    {
      // The progress dialog is dismissed on both paths, so it never stays up after a failure.
      ActionView.getProgressDialog(this.actionView).dismiss();
      this.actionView.handler.post(new ActionErrorRunnable(this, localException));
    }
  }
}
