/*
 * Cancel button of the load-error dialog: it closes the activity that hosts the grid view, which
 * it reaches through the dialog runnable's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.CListGridView;

final class GridErrorCancelListener implements DialogInterface.OnClickListener {
    private GridErrorDialogRunnable owner;

    GridErrorCancelListener(GridErrorDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGridView.getActivity(this.owner.outer.view).finish();
    }
}
