/*
 * Maps a choice in the dialog raised by a failed content response onto what happens next: one of
 * the response's actions, or a reload of the content view. The dialog's entries are laid out as
 * the actions in order and then one retry entry, so each index lines up with actionInfo.actions.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client666223.view.ContentShowView;

/**
 * Handles a choice in the action dialog built from a failed response.
 */
public final class ContentDialogClickListener implements DialogInterface.OnClickListener {
    private ContentShowView contentView;
    private ActionResponse actionInfo;
    private Context context;
    /**
     * The dialog's entry titles, kept from construction.
     */
    private CharSequence[] items;

    public ContentDialogClickListener(ContentShowView paramContentShowView,
                                    ActionResponse paramActionResponse, Context paramContext,
                                    CharSequence[] paramArrayOfCharSequence) {
        this.contentView = paramContentShowView;
        this.actionInfo = paramActionResponse;
        this.context = paramContext;
        this.items = paramArrayOfCharSequence;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Indices below the action count launch that action. The next index is the retry entry,
        // honoured only when retry is allowed; it reloads on a new thread.
        if (paramInt < this.actionInfo.actions.size()) {
            // The index is used directly as the action's position, so the dialog must list the
            // actions first and in the same order.
            ActivityLauncher.launch(this.context, (ActionItem) this.actionInfo.actions
                    .get(paramInt), null);

        } else if ((paramInt == this.actionInfo.actions.size())
                && (!this.actionInfo.noRetry)) {
            new Thread(this.contentView.loadContent).start();
        } else {
            CharSequence[] localItems = this.items;
        }
    }
}
