/*
 * Runs on a background thread to fetch one page of the grid view's list and store the result on
 * the view. A successful response goes to the view's success handler. A failed response is posted
 * to the UI thread as a GridResultRunnable with its message. An exception closes the loading
 * dialog, clears the loading flag and posts an error dialog that offers a retry.
 */
package unnamed;

import cn.zhui.client666223.view.CListGridView;

public final class GridLoadTask implements Runnable {
    final CListGridView view;

    public GridLoadTask(CListGridView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        CListGridView.setLoading(this.view, true);
        try {
            CListGridView.setResult(this.view, ApiClient.loadList(CListGridView.getActivity(this.view), CListGridView.getRequestParams(this.view), "", CListGridView.getPage(this.view), 0, CListGridView.getExtraParam(this.view)));
            CListGridView.setFirstLoad(this.view, false);
            if (CListGridView.getResult(this.view).response.success) {
                CListGridView.onLoadSuccess(this.view);
                return;
            }
            CListGridView.getUiHandler(this.view).post(new GridResultRunnable(this, CListGridView.getResult(this.view).response, CListGridView.getResult(this.view).response.message));
        } catch (Exception e) {
            CListGridView.getLoadingDialog(this.view).dismiss();
            CListGridView.setLoading(this.view, false);
            CListGridView.getUiHandler(this.view).post(new GridErrorDialogRunnable(this, e));
        }
    }
}
