/*
 * Drives the main activity's WebView. When a page finishes, it re-enables images, shows the web
 * view, title bar and toolbar root, hides the loading view and toolbar container, marks the page
 * ready and loading done, and syncs cookies. Link clicks are resolved through
 * ApiClient.resolveUrl. Action links open an item by index, action group links open a group by id,
 * pass-through links load in the WebView, and all other links are consumed. SSL errors cancel the
 * load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client666223.R;
import cn.zhui.client666223.main;

public final class MainWebViewClient extends WebViewClient {
    private main activity;

    public MainWebViewClient(main main1) {
        this.activity = main1;
    }

    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + str);
    }

    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The load is cancelled for every SSL error; nothing here lets the user proceed.
        sslErrorHandler.cancel();
    }

    public final void onPageFinished(WebView webView, String str) {
        ApiClient.logDebug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(webView, str);
        // Network images are unblocked only once the page has finished.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.loadingView).setVisibility(View.GONE);
        this.activity.findViewById(R.id.toolbarContainer).setVisibility(View.GONE);
        this.activity.findViewById(R.id.toolbarRoot).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.titleBar).setVisibility(View.VISIBLE);
        // setPageReady takes no activity, while setLoading does.
        main.setPageReady(true);
        main.setLoading(this.activity, false);
        CookieSyncManager.getInstance().sync();
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        ApiClient.logDebug("ZhuiDebug", "shouldOverrideUrlLoading:" + str);
        UrlActionResult resolveUrl = ApiClient.resolveUrl(this.activity, str);
        int i;
        if (resolveUrl.type == ActionType.ACTION) {
            // The value is an index into the item list. For value "2" and three items, item 2 is
            // launched, while an index at or past the size is ignored. A non-numeric value throws
            // NumberFormatException.
            if (main.getState(this.activity).actionItems.size() > Integer.parseInt(resolveUrl.value)) {
                ActivityLauncher.launch(this.activity, (ActionItem) main.getState(this.activity).actionItems.get(Integer.parseInt(resolveUrl.value)), null);
            }
        } else if (resolveUrl.type == ActionType.ACTIONGROUP) {
            i = Integer.parseInt(resolveUrl.value);
            // Found flag: it becomes 1 once any group with the id matches, even an empty one.
            int i2 = 0;
            // The loop does not break, so if several groups share the id, each of them launches.
            for (int i3 = 0; i3 < main.getState(this.activity).actionGroups.size(); i3++) {
                if (((ActionGroup) main.getState(this.activity).actionGroups.get(i3)).groupId == i) {
                    if (((ActionGroup) main.getState(this.activity).actionGroups.get(i3)).items.size() > 1) {
                        InnerItem innerItem = new InnerItem(true, (ActionGroup) main.getState(this.activity).actionGroups.get(i3), null);
                        ActivityLauncher.launch(this.activity, (ActionItem) ((ActionGroup) main.getState(this.activity).actionGroups.get(i3)).items.get(0), innerItem);
                        i2 = 1;
                    } else if (((ActionGroup) main.getState(this.activity).actionGroups.get(i3)).items.size() == 1) {
                        ActivityLauncher.launch(this.activity, (ActionItem) ((ActionGroup) main.getState(this.activity).actionGroups.get(i3)).items.get(0), null);
                        i2 = 1;
                    } else {
                        i2 = 1;
                    }
                }
            }
            // No group with this id: hand the id over as an item list link
            if (i2 == 0) {
                // The resolver's result is discarded, and the link is still consumed by the final
                // return true.
                ApiClient.resolveUrl(this.activity, "actionitems:" + i);
            }
        } else if (resolveUrl.passThrough) {
            // Returning false lets the WebView load the URL itself.
            super.shouldOverrideUrlLoading(webView, str);
            return false;
        }
        // True tells the WebView the app handled the URL, including action links that matched
        // nothing.
        return true;
    }
}
