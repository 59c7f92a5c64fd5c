package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.view.WeShopEvaluationView;

final class SubmitSuccessRunnable implements Runnable {
    private EvaluationSubmitRunnable outer;

    SubmitSuccessRunnable(EvaluationSubmitRunnable outer) {
        this.outer = outer;
    }

    public void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(outer.outer.view), 2131165189, Toast.LENGTH_SHORT).show();
        // Result 222 tells the caller a comment was posted; the order path returns 60235 instead.
        WeShopEvaluationView.getActivity(outer.outer.view).setResult(222);
        WeShopEvaluationView.getActivity(outer.outer.view).finish();
    }
}
