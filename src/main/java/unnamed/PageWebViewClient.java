/*
 * Web view client for an InnerWebView that routes page events back to that view. Load errors post
 * an error-page runnable. Finished pages re-enable network images, store the page title and post a
 * title update. Visited URLs are pushed onto the view's own back history. Link loads go through
 * ApiClient.resolveUrl: pass-through actions load in the web view, action groups trigger a second
 * resolve, and the rest are consumed without loading. SSL errors cancel the load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client666223.view.InnerWebView;

import java.util.Iterator;

public final class PageWebViewClient extends WebViewClient {
    final InnerWebView webView;

    public PageWebViewClient(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
                                      String description, String failingUrl) {
        // The error description is handed on through the view's handler instead of being shown
        // directly from this callback.
        this.webView.mHandler.post(new ErrorPageRunnable(this, description));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView view,
                                         SslErrorHandler handler, SslError error) {
        // Pages with invalid certificates are not loaded.
        handler.cancel();
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view,
                                             String url, boolean isReload) {
        // A URL is pushed unless it both contains "Jump.aspx?" and starts with the server URL,
        // which keeps those server jump pages out of the back history. isReload is ignored, so
        // reloads are pushed too.
        if ((url.indexOf("Jump.aspx?") < 0)
                || (!url.startsWith(ApiConfig.getServerUrl(view
                .getContext(), "")))) {
            this.webView.historyback.push(new HistoryEntry(url, false,
                    true));
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Re-enables network images, which may have been blocked before the load started.
        view.getSettings().setBlockNetworkImage(false);
        this.webView.OrgTitle = view.getTitle();
        // A null page title becomes an empty string, so the title update always gets a non-null
        // value.
        if (this.webView.OrgTitle == null)
            this.webView.OrgTitle = "";
        this.webView.mHandler.post(new TitleUpdateRunnable(this));
        // Flushes cookies set during the page load to persistent storage.
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view,
                                                  String url) {
        boolean override = true;

        // resolveUrl runs for every URL, including the redirect prefix handled next.
        UrlActionResult action = ApiClient.resolveUrl(
                this.webView.context, url);
        // URLs with this prefix are offered to one specific installed package if it is found.
        // Returning false lets the web view load the URL as well, whether or not that app was
        // opened.
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(url));
            Iterator<ResolveInfo> apps = this.webView.context
                    .getPackageManager().queryIntentActivities(intent, 0).iterator();
            while (apps.hasNext()) {
                ResolveInfo app = apps.next();
                if (app.activityInfo.packageName
                        .equals("com.taobao.taobao")) {
                    intent.setPackage(
                            app.activityInfo.packageName);
                    this.webView.context.startActivity(intent);
                    break;
                }
            }
            return false;
        }

        // Pass-through actions return false so the web view loads the URL itself. Every other
        // action returns true, which stops the web view from loading it.
        if (action.passThrough) {
            super.shouldOverrideUrlLoading(view, url);
            override = false;
        } else if (action.type == ActionType.ACTIONGROUP) {
            // The action value must be a decimal integer. A non-numeric value throws
            // NumberFormatException out of this callback.
            int groupId = Integer.parseInt(action.value);
            ApiClient.resolveUrl(this.webView.context, "actionitems:" + groupId);
        }
        return override;
    }
}
