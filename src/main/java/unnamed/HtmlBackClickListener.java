/*
 * Handles the back button of the page that HtmlModeSetupTask set up, reaching the web view through
 * the task's owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client666223.R;

/** The back button: the page before in the web view, or, with none, asks to leave the app. */
final class HtmlBackClickListener implements View.OnClickListener {
	final HtmlModeSetupTask task;

	HtmlBackClickListener(HtmlModeSetupTask task) {
		this.task = task;
	}

	public void onClick(View view) {
		// The web view's history is tried first. The exit dialog appears only when there is no
		// earlier page; its OK goes to ExitDialogClickListener and its Cancel to
		// CloseDialogClickListener.
		if (task.owner.activity.webView.canGoBack()) {
			task.owner.activity.webView.goBack();
			return;
		}
		new AlertDialog.Builder(task.owner.activity).setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.app_internal_name).setMessage(R.string.message_exit)
				.setPositiveButton(R.string.button_ok, new ExitDialogClickListener(this))
				.setNegativeButton(R.string.button_cancel, new CloseDialogClickListener(this)).show();
	}
}
