/*
 * Click handler for the loaded ad icon: if the task has any actions, it launches the first one,
 * removes the pending hide task from the activity handler and hides the ad view at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
    
    private IconLoadTask task;

    IconClickListener(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        if (task.actions.size() > 0) {
            ActivityLauncher.launch(task.activity, (ActionItem) task.actions.get(0), null);
            task.activity.handler.removeCallbacks(HtmlModeActivity.getHideAdTask(task.activity));
            HtmlModeActivity.getAdView(task.activity).setVisibility(View.GONE);
        }
    }
}
