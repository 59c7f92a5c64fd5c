package unnamed;

import android.content.DialogInterface;

/** Cancel in the user info page's questions (logout, or login and register): closes the question. */
final class UserInfoCancelListener implements DialogInterface.OnClickListener {
	UserInfoCancelListener(UserInfoLogoutClickListener parent) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
