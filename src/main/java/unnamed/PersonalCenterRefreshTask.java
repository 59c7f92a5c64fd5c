/*
 * Runnable that calls WeShopPersonalCenterView.refresh on the view given at construction.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
    private WeShopPersonalCenterView view;

    public void run() {
        WeShopPersonalCenterView.refresh(this.view);
    }

    public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
        this.view = view;
    }
}
