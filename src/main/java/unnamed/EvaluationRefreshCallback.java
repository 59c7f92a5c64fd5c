/*
 * Reloads the evaluation page at the page number it currently holds, so a refresh fetches the same
 * page again rather than the next one.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopEvaluationView;

/**
 * 评价回调
 */
public class EvaluationRefreshCallback implements RefreshCallback {
    private WeShopEvaluationView view;

    public EvaluationRefreshCallback(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        WeShopEvaluationView.loadPage(view, WeShopEvaluationView.getCurrentPage(view));
    }
}
