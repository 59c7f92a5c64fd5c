/*
 * Takes over every link of the content page. Returning true keeps the WebView from loading any URL
 * itself, and the content view opens only URLs whose resolution reports passThrough.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client666223.view.ContentShowView;

/**
 * The content page's links: the app's own ("action:N", ...) go to ApiClient.resolveUrl, any other
 * opens its page in the content view. When a page has loaded, its images are let in.
 */
public final class ContentWebViewClient extends WebViewClient {
	private ContentShowView contentView;

	public ContentWebViewClient(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (ApiClient.resolveUrl(this.contentView.context, url).passThrough)
			this.contentView.open(url);
		return true;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Lifts the network-image block once the page has loaded.
		view.getSettings().setBlockNetworkImage(false);
	}
}
