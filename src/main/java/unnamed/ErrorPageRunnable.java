/*
 * Replaces the failed page in the client's webView with a small HTML page built from the
 * page_error string and the error description.
 */
package unnamed;

import cn.zhui.client666223.R;

/** Shows, in place of a page that failed to load, a short page that says so and why. */
final class ErrorPageRunnable implements Runnable {
	private final PageWebViewClient client;
	private final String description;

	ErrorPageRunnable(PageWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	public void run() {
		// String.valueOf turns a null description into the text "null", and htmlEncode makes the
		// description show as text rather than markup.
		client.webView.loadDataWithBaseURL(null, "<html><body><h3>"
				+ client.webView.context.getString(R.string.page_error) + "</h3><p>"
				+ android.text.TextUtils.htmlEncode(String.valueOf(description)) + "</p></body></html>",
				"text/html", "utf-8", null);
	}
}
