/*
 * After a successful order-finish submit, shows a confirmation toast, sets result code 60235 and
 * closes the activity. The comment path uses SubmitSuccessRunnable, which reports 222 instead.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopEvaluationView;

final class SubmitSuccessFinishRunnable implements Runnable {
    private EvaluationSubmitRunnable task;

    SubmitSuccessFinishRunnable(EvaluationSubmitRunnable task) {
        this.task = task;
    }

    public void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(task.outer.view), R.string.evaluation_submitted, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(task.outer.view).setResult(60235);
        WeShopEvaluationView.getActivity(task.outer.view).finish();
    }
}
