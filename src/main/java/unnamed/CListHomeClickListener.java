/*
 * Takes the user back to the main activity from a list view, using the list view's activity as the
 * starting context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.main;
import cn.zhui.client666223.view.CListView;

/**
 * The field and the click parameter share a name. this.view is the list view, and the bare view is
 * the view that was clicked.
 */
public final class CListHomeClickListener implements View.OnClickListener {
    private CListView view;

    public CListHomeClickListener(CListView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(CListView.getActivity(this.view), main.class);
        // CLEAR_TOP with SINGLE_TOP returns to an existing main activity, finishing those above
        // it, instead of starting another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        CListView.getActivity(this.view).startActivity(intent);
    }
}
