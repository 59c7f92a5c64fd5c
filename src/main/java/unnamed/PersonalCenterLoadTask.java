/*
 * Fetches personal center data for the view's stored request id. When the status reports success,
 * it posts a PersonalCenterUpdateTask to the view's handler to apply the data. A failed status or
 * an exception leaves the screen unchanged, and exceptions are only printed.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask implements Runnable {
    final WeShopPersonalCenterView view;

    public final void run() {
        try {
            PersonalCenterInfo info = ApiClient.loadPersonalCenter(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getState(this.view).request.id);
            if (info.status.success) {
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterUpdateTask(this, info));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PersonalCenterLoadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }
}
