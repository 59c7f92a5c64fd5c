/*
 * Shows the no-album hint in the evaluation page's message dialog. PicPickClickListener posts it
 * to the UI handler when there is no cover to open the picker with.
 */
package unnamed;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopEvaluationView;

final class ShowHintRunnable implements Runnable {
    private PicPickClickListener listener;

    ShowHintRunnable(PicPickClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        WeShopEvaluationView.showMessageDialog(listener.view, WeShopEvaluationView.getActivity(listener.view), WeShopEvaluationView.getActivity(listener.view).getString(R.string.evaluation_no_album));
    }
}
