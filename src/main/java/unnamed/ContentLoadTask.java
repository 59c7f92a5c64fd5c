/*
 * Background job that fetches one page of content for a content view through ApiClient.loadPage.
 * It uses the view's action item, URL, page number, nav id, refresh flag and screen width, along
 * with the stored NoOptimize and NightMode preferences. A successful response posts a render step
 * to the view's handler. A failed response shows the action dialog, and an exception posts an
 * error step. The view's loading flag makes a run do nothing while an earlier load is marked as in
 * progress.
 */
package unnamed;

import cn.zhui.client666223.view.ContentShowView;

public final class ContentLoadTask implements Runnable {
    final ContentShowView contentView;

    public ContentLoadTask(ContentShowView paramContentShowView) {
        this.contentView = paramContentShowView;
    }

    @Override
    public final void run() {
        try {
            if (!this.contentView.loading) {
                ApiClient.logDebug("ZhuiDebug", "screenwidth"
                        + this.contentView.screenwidth + ":");
                this.contentView.loading = true;
                // Page 1 starts a fresh HTML buffer. Later pages keep the existing buffer.
                if (this.contentView.CurrentPage == 1) {
                    this.contentView.webcontent = new StringBuilder();
                }
                // NoOptimize is read as 0 or 1, defaulting to 0, and passed straight through to
                // loadPage.
                int i = this.contentView.prefs.getInt("NoOptimize", 0);
                this.contentView.NightMode = this.contentView.prefs
                        .getBoolean("NightMode", false);
                this.contentView.contentshowInfo = ApiClient.loadPage(
                        this.contentView.context, this.contentView.actionItem.zid,
                        this.contentView.actionItem.actionId, this.contentView.url,
                        this.contentView.actionItem.actionParam, this.contentView.CurrentPage, i,
                        this.contentView.NavID, this.contentView.Refresh,
                        this.contentView.screenwidth, this.contentView.actionItem,
                        this.contentView.Refresh == "1");
                // The refresh flag goes back to "0" after one request, so only the load right
                // after a refresh is sent with it set.
                this.contentView.Refresh = "0";
                this.contentView.progressDialog.dismiss();
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                // The progress dialog has already been dismissed above. The action dialog is then
                // built from the failed response.
                if (!this.contentView.contentshowInfo.response.success) {
                    this.contentView.progressDialog.dismiss();
                    this.contentView.GetActionDialog(this.contentView.context, this.contentView.contentshowInfo.response);
                } else {
                    // Rendering is posted to the view's handler rather than done on this worker
                    // thread.
                    this.contentView.mHandler.post(new ContentRenderRunnable(this));
                    this.contentView.loading = false;
                }
            }

        } catch (Exception localException) {
            localException.printStackTrace();
            this.contentView.loading = false;
            this.contentView.progressDialog.dismiss();
            this.contentView.mHandler.post(new ContentErrorRunnable(this, localException));
        }
    }
}
