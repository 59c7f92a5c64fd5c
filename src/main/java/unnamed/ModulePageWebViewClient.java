/*
 * Handles module page navigation inside the WebView. Special schemes go to other apps, and other
 * URLs are resolved by ApiClient to decide whether the WebView loads them. When a page finishes,
 * the page's loading flag is cleared.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client666223.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {

	private ModulePageView modulePageView;

	public ModulePageWebViewClient(ModulePageView modulePageView) {
		this.modulePageView = modulePageView;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling refuses any page with a certificate error, so that page does not load.
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		ApiClient.logDebug("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Network images are turned on once the page is done, and the view is made visible at the
		// same time.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(modulePageView, false);
		// Writes the WebView's cookies out to persistent storage.
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {

		// These schemes go to whatever app handles them, and startActivity throws if no app does.
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getContext(modulePageView).startActivity(intent);
			return true;
		}
		UrlActionResult result = ApiClient.resolveUrl(ModulePageView.getContext(modulePageView), url);
		// Returning false lets the WebView load the URL itself; the result of the super call is
		// not used.
		if (result.passThrough) {

			super.shouldOverrideUrlLoading(view, url);
			return false;
		} else if (result.type == ActionType.ACTIONGROUP) {

			// value must be a decimal integer, or parseInt throws out of this callback. For
			// example, a value of 12 resolves actionitems:12.
			int group = Integer.parseInt(result.value);
			// The rebuilt URL is resolved again, and returning true stops the WebView from loading
			// the original URL.
			url = "actionitems:" + group;
			ApiClient.resolveUrl(ModulePageView.getContext(modulePageView), url);
			return true;
		} else {
			// do nothing
			return true;
		}
	}
}
