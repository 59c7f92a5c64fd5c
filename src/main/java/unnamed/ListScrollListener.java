/*
 * Scroll callback that loads the next page of a CListView on a background thread once the last
 * item comes into view. It also shows the list's loading footer.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.CListView;

public final class ListScrollListener implements ScrollCallback {
    private CListView view;

    public ListScrollListener(CListView view) {
        this.view = view;
    }

    @Override
    public final void onScroll(int first, int visible, int total) {
        // load the next page once the end of the list is reached
        if (visible < total && first + visible == total && first != CListView.getLastVisibleIndex(this.view)) {
            // The first index is stored before the page and loading checks. Repeated scroll events
            // at the same position therefore start at most one load, even when no load follows.
            CListView.setLastVisibleIndex(this.view, first);
            if (CListView.getCurrentPage(this.view) >= CListView.getPageCount(this.view) || CListView.isLoading(this.view)) {
                return;
            }
            CListView.setRefresh(this.view, false);
            CListView.nextPage(this.view);
            CListView.getLoadingFooter(this.view).setVisibility(View.VISIBLE);
            new Thread(CListView.getLoadTask(this.view)).start();
        }
    }
}
