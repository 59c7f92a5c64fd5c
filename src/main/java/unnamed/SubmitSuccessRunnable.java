/*
 * After a successful comment submit, shows a confirmation toast, sets result code 222 and closes
 * the activity. The order-finish path reports 60235 instead.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopEvaluationView;

final class SubmitSuccessRunnable implements Runnable {
    private EvaluationSubmitRunnable task;

    SubmitSuccessRunnable(EvaluationSubmitRunnable task) {
        this.task = task;
    }

    public void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(task.outer.view), R.string.evaluation_submitted, Toast.LENGTH_SHORT).show();
        // The result has to be set before finish so that the calling activity receives this code.
        WeShopEvaluationView.getActivity(task.outer.view).setResult(222);
        WeShopEvaluationView.getActivity(task.outer.view).finish();
    }
}
