/*
 * Shows a confirm dialog on the options' activity. OK hands this host to LogoutClickListener;
 * Cancel has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client666223.R;

/** The logout entry of the options: asks before logging out. */
final class LogoutDialogHost implements View.OnClickListener {
	final OptionListAdapter parent;

	LogoutDialogHost(OptionListAdapter parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(parent.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(R.string.option_logout_confirm).setPositiveButton(android.R.string.ok, new LogoutClickListener(this))
				.setNegativeButton(android.R.string.cancel, null).show();
	}
}
