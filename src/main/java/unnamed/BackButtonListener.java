/*
 * Handles a back-button click for a content view: it steps back through the view's history, or
 * closes the hosting activity when one or no entries remain.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.ContentShowView;

public final class BackButtonListener implements View.OnClickListener {
    private ContentShowView contentView;

    public BackButtonListener(ContentShowView paramContentShowView) {
        this.contentView = paramContentShowView;
    }

    @Override
    public final void onClick(View paramView) {
        // The current page counts as one history entry, so more than one entry is needed before
        // there is an earlier page to return to.
        if (this.contentView.historyback.size() > 1)
            this.contentView.back();
        else
            this.contentView.context.finish();
    }
}
