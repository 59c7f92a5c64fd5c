/*
 * Shows the same exit confirmation as the back button, but without first trying the web view's
 * history.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client666223.R;

/** The floating exit button: asks to leave the app. */
final class HtmlFloatClickListener implements View.OnClickListener {
	final HtmlModeSetupTask task;

	HtmlFloatClickListener(HtmlModeSetupTask task) {
		this.task = task;
	}

	public void onClick(View view) {
		// OK is handed to ExitDialogOkListener, and Cancel only closes the dialog through
		// CloseDialogClickListener.
		new AlertDialog.Builder(task.owner.activity).setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.app_internal_name).setMessage(R.string.message_exit)
				.setPositiveButton(R.string.button_ok, new ExitDialogOkListener(this))
				.setNegativeButton(R.string.button_cancel, new CloseDialogClickListener(this)).show();
	}
}
