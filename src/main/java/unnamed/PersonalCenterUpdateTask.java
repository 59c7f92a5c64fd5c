/*
 * Applies a loaded PersonalCenterInfo to the screen; PersonalCenterLoadTask posts it through the
 * view's handler. It flags the state as refreshed and resets the refresh title and button texts.
 * When content is present, it stores it in the state and sets a new adapter on the pcEntries list.
 */
package unnamed;

import android.widget.ListView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask implements Runnable {
    private PersonalCenterInfo info;
    private PersonalCenterLoadTask loadTask;

    public final void run() {
        WeShopPersonalCenterView.getState(this.loadTask.view).refreshed = true;
        // The title shows the counter's value before the post-increment: a count of 2 shows the
        // refresh text, a space and 2, and the stored count becomes 3.
        WeShopPersonalCenterView.getRefreshTitleView(this.loadTask.view).setText(WeShopPersonalCenterView.getActivity(this.loadTask.view).getResources().getString(R.string.msg_order_refresh_form) + " " + WeShopPersonalCenterView.getState(this.loadTask.view).refreshCount++);
        WeShopPersonalCenterView.getRefreshButtonView(this.loadTask.view).setText(WeShopPersonalCenterView.getActivity(this.loadTask.view).getResources().getString(R.string.msg_order_refresh_button));
        if (this.info.content != null) {
            WeShopPersonalCenterView.getState(this.loadTask.view).content = this.info.content;
            ((ListView) this.loadTask.view.findViewById(R.id.pcEntries)).setAdapter(new PersonalCenterAdapter(WeShopPersonalCenterView.getActivity(this.loadTask.view), this.loadTask.view, this.info.content));
        }
    }

    PersonalCenterUpdateTask(PersonalCenterLoadTask task, PersonalCenterInfo result) {
        this.loadTask = task;
        this.info = result;
    }
}
