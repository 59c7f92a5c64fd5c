/*
 * Moves the page's web view one step forward, and does nothing when there is no later page.
 */
package unnamed;

import android.view.View;

/** The toolbar's forward button: the next page of the web view's history. */
final class HtmlForwardClickListener implements View.OnClickListener {
	private final HtmlModeSetupTask task;

	HtmlForwardClickListener(HtmlModeSetupTask task) {
		this.task = task;
	}

	public void onClick(View view) {
		if (task.owner.activity.webView.canGoForward())
			task.owner.activity.webView.goForward();
	}
}
