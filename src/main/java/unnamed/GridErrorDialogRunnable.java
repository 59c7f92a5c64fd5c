package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.view.CListGridView;

/**
 * Shows the load exception's message. Retry reloads, and the negative button finishes the
 * activity.
 */
final class GridErrorDialogRunnable implements Runnable {
    final GridLoadTask outer;
    private Exception error;

    GridErrorDialogRunnable(GridLoadTask outer, Exception error) {
        this.outer = outer;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CListGridView.getActivity(this.outer.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new GridErrorRetryListener(this)).setNegativeButton(2131165225, new GridErrorCancelListener(this)).show();
        } catch (Exception e) {
        }
    }
}
