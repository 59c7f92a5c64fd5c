package unnamed;

import android.content.DialogInterface;

/** Cancel in the logout question: closes it and keeps the account. */
class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(LogoutClickListener2 parent) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
