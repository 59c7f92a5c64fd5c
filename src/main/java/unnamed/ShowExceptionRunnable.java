/*
 * Shows the exception's message in the evaluation page's dialog. EvaluationSubmitRunnable posts it
 * to the UI handler when sending throws.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopEvaluationView;

final class ShowExceptionRunnable implements Runnable {

  private EvaluationSubmitRunnable task;

  private Exception error;

  ShowExceptionRunnable(EvaluationSubmitRunnable task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public void run()
  {
    WeShopEvaluationView.showMessageDialog(this.task.outer.view, WeShopEvaluationView.getActivity(this.task.outer.view), this.error.getMessage());
  }
}
