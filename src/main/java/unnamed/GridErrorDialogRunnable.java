/*
 * Shows on the UI thread an alert with a failed load's exception message. Its retry and cancel
 * buttons get listeners that reach the grid view through the outer load task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.CListGridView;

final class GridErrorDialogRunnable implements Runnable {
    /**
     * Read by both button listeners to get at the grid view.
     */
    final GridLoadTask outer;
    private Exception error;

    GridErrorDialogRunnable(GridLoadTask outer, Exception error) {
        this.outer = outer;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CListGridView.getActivity(this.outer.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new GridErrorRetryListener(this)).setNegativeButton(R.string.cancel, new GridErrorCancelListener(this)).show();
        } catch (Exception e) {
        }
    }
}
