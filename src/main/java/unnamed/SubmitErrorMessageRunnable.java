/*
 * Shows the server's status message in a dialog after the order-finish request reports failure.
 * EvaluationSubmitRunnable posts it to the UI handler.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopEvaluationView;

final class SubmitErrorMessageRunnable implements Runnable {
    private EvaluationSubmitRunnable task;
    private ActionResponse result;

    SubmitErrorMessageRunnable(EvaluationSubmitRunnable task, ActionResponse result) {
        this.task = task;
        this.result = result;
    }

    public void run() {
        WeShopEvaluationView.showMessageDialog(task.outer.view, WeShopEvaluationView.getActivity(task.outer.view), this.result.message);
    }
}
