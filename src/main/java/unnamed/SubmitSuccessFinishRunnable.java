package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.view.WeShopEvaluationView;

final class SubmitSuccessFinishRunnable implements Runnable {
    private EvaluationSubmitRunnable outer;

    SubmitSuccessFinishRunnable(EvaluationSubmitRunnable paramEvaluationSubmitRunnable) {
        this.outer = paramEvaluationSubmitRunnable;
    }

    public void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(outer.outer.view), 2131165189, Toast.LENGTH_SHORT).show();
        // Result 60235 marks a finished order, distinct from 222 for a posted comment.
        WeShopEvaluationView.getActivity(outer.outer.view).setResult(60235);
        WeShopEvaluationView.getActivity(outer.outer.view).finish();
    }
}
