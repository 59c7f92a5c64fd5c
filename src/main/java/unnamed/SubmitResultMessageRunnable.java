/*
 * Shows the status message of a failed comment submit in the evaluation page's dialog, on the UI
 * handler, and leaves the page open.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopEvaluationView;

final class SubmitResultMessageRunnable implements Runnable {

    private EvaluationSubmitRunnable task;
    private CommentSubmitResult result;

    SubmitResultMessageRunnable(EvaluationSubmitRunnable task, CommentSubmitResult result) {
        this.task = task;
        this.result = result;
    }

    public void run() {
        WeShopEvaluationView.showMessageDialog(task.outer.view, WeShopEvaluationView.getActivity(task.outer.view), result.status.message);
    }
}
