/*
 * Installed on the HTML mode page's web view by HtmlModeSetupTask. Every navigation is first
 * handed to ApiClient.resolveUrl.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The HTML mode page's links: "action:N" runs action N and shows its answer, "actiongroup:N"
 * opens group N's items; other addresses load in the page. A loaded page shows its images and
 * gives its title.
 */
final class HtmlWebViewClient extends WebViewClient {
	private final HtmlModeSetupTask owner;

	HtmlWebViewClient(HtmlModeSetupTask owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlActionResult result = ApiClient.resolveUrl(owner.owner.activity, url);
		// Returning false lets the web view load the address itself. Every other case returns
		// true, so the page stays where it is.
		if (result.passThrough)
			return false;
		if (result.type == ActionType.ACTION)
			new Thread(new HtmlActionRunnable(owner.owner.activity, result.value)).start();
		else if (result.type == ActionType.ACTIONGROUP)
			ApiClient.resolveUrl(owner.owner.activity, "actionitems:" + Integer.parseInt(result.value));
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		owner.owner.activity.pageTitle = view.getTitle() == null ? "" : view.getTitle();
		if (owner.owner.activity.pageTitle.length() > 0)
			owner.owner.activity.setTitle(owner.owner.activity.pageTitle);
	}
}
