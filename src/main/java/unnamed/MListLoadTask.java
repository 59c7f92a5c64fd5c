/*
 * Background job that fetches one page of list data, 20 items per page, for the list view's action
 * parameter and current page, and stores the response on the view. A failed status posts a status
 * toast. A non-empty result updates paging and calls updateList. An exception posts an error
 * toast. A successful but empty page stores the response and changes nothing else.
 */
package unnamed;

import cn.zhui.client666223.view.MListView;

public final class MListLoadTask implements Runnable {
    final MListView listView;

    public MListLoadTask(MListView paramMList) {
        this.listView = paramMList;
    }

    @Override
    public final void run() {
        try {
            ListResponse localListResponse = ApiClient.loadListData(MListView.getActivity(this.listView),
                    MListView.getActionItem(this.listView).actionParam,
                    MListView.getCurrentPage(this.listView), 20);
            MListView.setResponse(this.listView, localListResponse);
            if (!MListView.getResponse(this.listView).status.success)
                MListView.getUiHandler(this.listView).post(
                        new MListStatusToast(this));
            else if (MListView.getResponse(this.listView).items.size() > 0) {
                // When paging data is present, the server's page number replaces the requested
                // one. loadedAll is set only when that page equals the page count, for example
                // page 3 of 3.
                if (MListView.getResponse(this.listView).paging != null) {
                    MListView.setCurrentPage(this.listView,
                            MListView.getResponse(this.listView).paging.page);
                    MListView.setPageCount(this.listView,
                            MListView.getResponse(this.listView).paging.pageCount);
                    if (MListView.getCurrentPage(this.listView) == MListView
                            .getPageCount(this.listView))
                        MListView.getListView(this.listView).loadedAll = true;
                    else
                        MListView.getListView(this.listView).loadedAll = false;
                }
                // updateList runs only for a successful, non-empty page.
                MListView.updateList(this.listView);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            MListView.getUiHandler(this.listView).post(
                    new MListErrorToast(this, localException));
        }
    }
}
