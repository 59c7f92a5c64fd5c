package unnamed;

import cn.zhui.client666223.view.WeShopEvaluationView;

final class SubmitErrorMessageRunnable implements Runnable {
    private EvaluationSubmitRunnable outer;
    private ActionResponse result;

    SubmitErrorMessageRunnable(EvaluationSubmitRunnable outer, ActionResponse result) {
        this.outer = outer;
        this.result = result;
    }

    public void run() {
        // Shows the status message of a failed order finish request.
        WeShopEvaluationView.showMessageDialog(outer.outer.view, WeShopEvaluationView.getActivity(outer.outer.view), this.result.message);
    }
}
