package unnamed;

import cn.zhui.client666223.view.CListView;

public final class ListScrollListener implements ScrollCallback {
    private CListView view;

    public ListScrollListener(CListView view) {
        this.view = view;
    }

    @Override
    public final void onScroll(int first, int visible, int total) {
        // load the next page once the end of the list is reached
        if (visible < total && first + visible == total && first != CListView.getLastFirstVisible(this.view)) {
            // The position is recorded even when no load starts, so the same scroll end is not
            // rechecked.
            CListView.setLastFirstVisible(this.view, first);
            if (CListView.getPage(this.view) >= CListView.getPageCount(this.view) || CListView.isLoading(this.view)) {
                return;
            }
            // Not a reset, so the next page is appended.
            CListView.setReset(this.view, false);
            CListView.increasePage(this.view);
            CListView.getFooterView(this.view).setVisibility(0);
            new Thread(CListView.getLoadTask(this.view)).start();
        }
    }
}
