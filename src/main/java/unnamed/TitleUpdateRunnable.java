/*
 * Runnable that sets the web view's context title to its OrgTitle field, which is read when the
 * runnable runs, not when it is built.
 */
package unnamed;

/** Shows the loaded page's title as its activity's title. */
final class TitleUpdateRunnable implements Runnable {
	private final PageWebViewClient client;

	TitleUpdateRunnable(PageWebViewClient client) {
		this.client = client;
	}

	public void run() {
		client.webView.context.setTitle(client.webView.OrgTitle);
	}
}
