/*
 * Answers a choice in the dialog raised by a grid load's response. An index within the response's
 * actions launches that action through ActivityLauncher. The index just past them starts
 * CListGridView's load task on a new thread, unless the response forbids retry. Other indices do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client666223.view.CListGridView;

public final class GridDialogClickListener implements DialogInterface.OnClickListener {
    private CListGridView view;

    private ActionResponse response;

    private Context context;

    private CharSequence[] items;

    public GridDialogClickListener(CListGridView view, ActionResponse actionResponse, Context context, CharSequence[] charSequenceArr) {
        this.view = view;
        this.response = actionResponse;
        this.context = context;
        this.items = charSequenceArr;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // the entries are the response's actions, followed by a retry entry when retrying is allowed
        if (which < this.response.actions.size()) {
            // The index is the action's position, so the dialog must list the actions first and in
            // the same order.
            ActivityLauncher.launch(this.context, (ActionItem) this.response.actions.get(which), null);
        } else if (which != this.response.actions.size() || this.response.noRetry) {
            CharSequence[] items = this.items;
        } else {
            // Retrying reruns the load with whatever page and reset state the view currently
            // holds; no loading dialog is shown here.
            new Thread(CListGridView.getLoadTask(this.view)).start();
        }
    }
}
