/*
 * Runnable that blocks network image loading on the content view's web view, then loads the HTML
 * string from getHtml() with an empty base URL and history URL.
 */
package unnamed;

import cn.zhui.client666223.view.ContentShowView;

public final class ContentHtmlLoader implements Runnable {
    private ContentShowView contentView;

    public ContentHtmlLoader(ContentShowView paramContentShowView) {
        this.contentView = paramContentShowView;
    }

    @Override
    public final void run() {
        // Any exception from building or loading the HTML is caught and dropped, so the debug line
        // after the load is skipped and nothing is reported.
        try {
            this.contentView.webView.getSettings().setBlockNetworkImage(true);
            ApiClient.logDebug("ZhuiDebug", "ReadyLoadData");
            this.contentView.webView.loadDataWithBaseURL("",
                    this.contentView.getHtml(), "text/html", "utf-8", "");
            ApiClient.logDebug("ZhuiDebug", "StartLoadData");
            return;
        } catch (Exception localException) {
        }
    }
}
