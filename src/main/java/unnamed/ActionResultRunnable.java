/*
 * Posted by ActionViewTask when an action reply reports failure. On the UI thread it hands the
 * reply to the action view for display, then marks the view idle.
 */
package unnamed;

import cn.zhui.client666223.view.ActionView;

final class ActionResultRunnable
  implements Runnable
{
  private ActionViewTask owner;
  private ActionResponse result;

  ActionResultRunnable(ActionViewTask paramActionViewTask, ActionResponse paramActionResponse)
  {
    this.owner = paramActionViewTask;
    this.result = paramActionResponse;
  }

  public final void run()
  {
    this.owner.actionView.showResult(this.result);
    ActionView.setIdle(this.owner.actionView, Boolean.valueOf(true));
  }
}
