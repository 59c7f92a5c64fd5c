/*
 * Hides the personal center's loading view; because it changes a view, it must run on the UI
 * thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask implements Runnable {
    private WeShopPersonalCenterView view;

    public void run() {
        WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
    }

    public PersonalCenterHideTask(WeShopPersonalCenterView view) {
        this.view = view;
    }
}
