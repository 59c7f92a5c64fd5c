/*
 * Retry button of the load-error dialog: it shows the grid view's loading dialog again and reruns
 * the view's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.CListGridView;

final class GridErrorRetryListener implements DialogInterface.OnClickListener {
    private GridErrorDialogRunnable owner;

    GridErrorRetryListener(GridErrorDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGridView.getLoadingDialog(this.owner.outer.view).show();
        new Thread(CListGridView.getLoadTask(this.owner.outer.view)).start();
    }
}
