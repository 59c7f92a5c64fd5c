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
import java.util.List;

/**
 * Posts error and title updates to the view's handler and keeps the view's own back history.
 */
public final class PageWebViewClient extends WebViewClient {
    final InnerWebView webView;

    public PageWebViewClient(InnerWebView paramInnerWebView) {
        this.webView = paramInnerWebView;
    }

    @Override
    public final void onReceivedError(WebView paramWebView, int paramInt,
                                      String paramString1, String paramString2) {
        // Posted so the error page is shown on the handler's thread. Only the description is
        // passed.
        this.webView.mHandler.post(new ErrorPageRunnable(this, paramString1));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView paramWebView,
                                         SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
        // Pages with invalid certificates are not loaded.
        paramSslErrorHandler.cancel();
    }

    @Override
    public final void doUpdateVisitedHistory(WebView paramWebView,
                                             String paramString, boolean paramBoolean) {
        // Jump URLs under the base URL are not recorded, so going back skips these hops. Every
        // other URL is pushed.
        if ((paramString.indexOf("Jump.aspx?") < 0)
                || (!paramString.startsWith(ApiConfig.getServerUrl(paramWebView
                .getContext(), "")))) {
            this.webView.historyback.push(new HistoryEntry(paramString, false,
                    true));
        }
    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString) {
        // Re-enables network images, which the HTML loader blocks before loading so the text
        // appears first.
        paramWebView.getSettings().setBlockNetworkImage(false);
        this.webView.OrgTitle = paramWebView.getTitle();
        // A page without a title gives null. The empty string keeps later title code free of null.
        if (this.webView.OrgTitle == null)
            this.webView.OrgTitle = "";
        this.webView.mHandler.post(new TitleUpdateRunnable(this));
        // Flushes cookies set by the page to persistent storage.
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(paramWebView, paramString);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView,
                                                  String paramString) {
        // True means the web view must not load the URL itself.
        boolean bool = true;

        UrlActionResult localUrlActionResult = ApiClient.resolveUrl(
                this.webView.context, paramString);
        // Links with this prefix also open in the matching installed app when one is found.
        // Returning false still lets the web view load them.
        if (paramString.startsWith("http://redirect.simba.taobao.com")) {
            Uri localUri = Uri.parse(paramString);
            Intent localIntent = new Intent("android.intent.action.VIEW",
                    localUri);
            List<ResolveInfo> localList = this.webView.context
                    .getPackageManager().queryIntentActivities(localIntent, 0);
            Iterator<ResolveInfo> localIterator = localList.iterator();
            while (localIterator.hasNext()) {
                ResolveInfo localResolveInfo = localIterator.next();
                if (localResolveInfo.activityInfo.packageName
                        .equals("com.taobao.taobao")) {
                    localIntent.setPackage(
                            localResolveInfo.activityInfo.packageName);
                    this.webView.context.startActivity(localIntent);
                    break;
                }
            }
            return false;
        }

        // A URL the parser reports as handled is loaded by the web view. Otherwise loading is
        // blocked, and an action group must have a numeric id or parseInt throws.
        if (localUrlActionResult.passThrough) {
            super.shouldOverrideUrlLoading(paramWebView, paramString);
            bool = false;
        } else if (localUrlActionResult.type == ActionType.ACTIONGROUP) {
            int i = Integer.parseInt(localUrlActionResult.value);
            ApiClient.resolveUrl(this.webView.context, "actionitems:" + i);
        }
        return bool;
    }
}
