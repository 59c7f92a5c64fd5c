package unnamed;

import cn.zhui.client666223.view.WeShopEvaluationView;

final class ShowExceptionRunnable implements Runnable {

  private EvaluationSubmitRunnable outer;

  private Exception error;

  ShowExceptionRunnable(EvaluationSubmitRunnable paramEvaluationSubmitRunnable, Exception paramException)
  {
    this.outer = paramEvaluationSubmitRunnable;
    this.error = paramException;
  }

  public void run()
  {
    // Shows the message of the exception raised during submit.
    WeShopEvaluationView.showMessageDialog(this.outer.outer.view, WeShopEvaluationView.getActivity(this.outer.outer.view), this.error.getMessage());
  }
}
