package unnamed;

import cn.zhui.client666223.view.WeShopEvaluationView;

final class SubmitResultMessageRunnable implements Runnable {

    private EvaluationSubmitRunnable outer;
    private CommentSubmitResult result;

    SubmitResultMessageRunnable(EvaluationSubmitRunnable outer, CommentSubmitResult result) {
        this.outer = outer;
        this.result = result;
    }

    public void run() {
        // Shows the server's status message for a rejected comment.
        WeShopEvaluationView.showMessageDialog(outer.outer.view, WeShopEvaluationView.getActivity(outer.outer.view), result.status.message);
    }
}
