/*
 * Reloads the current page of the web view that HtmlModeSetupTask set up, on every tap.
 */
package unnamed;

import android.view.View;

/** The toolbar's refresh button: loads the page again. */
final class HtmlRefreshClickListener implements View.OnClickListener {
	private final HtmlModeSetupTask task;

	HtmlRefreshClickListener(HtmlModeSetupTask task) {
		this.task = task;
	}

	public void onClick(View view) {
		task.owner.activity.webView.reload();
	}
}
