/*
 * Started on a new thread by HtmlWebViewClient for an "action:" link. Both outcomes are posted to
 * the activity's handler as a DialogRunnable, so the dialog appears on the UI thread.
 */
package unnamed;

import cn.zhui.client666223.HtmlModeActivity;
import cn.zhui.client666223.R;

/**
 * Runs the action that a page's link names, off the UI thread; its answer opens in the alert
 * dialog, or, without items to offer, shows its message.
 */
final class HtmlActionRunnable implements Runnable {
	private final HtmlModeActivity activity;
	private final String actionId;

	HtmlActionRunnable(HtmlModeActivity activity, String actionId) {
		this.activity = activity;
		this.actionId = actionId;
	}

	public void run() {
		try {
			ActionResponse response = ApiClient.runAction(activity, actionId);
			activity.handler.post(new DialogRunnable(response, activity, response.message));
		} catch (Exception e) {
			ApiClient.logError("AppDebug", "action " + actionId, e);
			// A failure is logged under the "AppDebug" tag and passes a null response with the
			// generic unknown-action text.
			activity.handler.post(new DialogRunnable(null, activity, activity.getString(R.string.action_unknown)));
		}
	}
}
