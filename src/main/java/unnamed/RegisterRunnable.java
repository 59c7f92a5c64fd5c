/*
 * Drives the registration form in two runs of one object. A worker-thread run checks the passwords
 * and calls ApiClient.register; on failure it stores a message and posts itself to RegActivity's
 * handler. The next run finds the message set and shows the dialog, because a non-null message is
 * what selects that branch.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client666223.R;
import cn.zhui.client666223.RegActivity;

/**
 * Registers the account in the background; success keeps the login as a login does and closes the
 * page with a result. A mismatch of the two passwords, or the server's refusal, is shown on the UI
 * thread (the second run); a refusal offers to send again.
 */
final class RegisterRunnable implements Runnable, DialogInterface.OnClickListener {
	private final RegSubmitListener owner;
	private final String username;
	private final String password;
	private final String confirm;
	private final String mobile;
	private String message;
	private boolean retry;

	RegisterRunnable(RegSubmitListener owner, String username, String password, String confirm, String mobile) {
		this.owner = owner;
		this.username = username;
		this.password = password;
		this.confirm = confirm;
		this.mobile = mobile;
	}

	public final void run() {
		RegActivity activity = owner.owner.activity;
		if (message != null) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon)
					.setTitle(R.string.alert_title).setMessage(message).setNegativeButton(R.string.cancel, null);
			if (retry)
				dialog.setPositiveButton(R.string.retry, this);
			dialog.show();
			return;
		}
		// retry doubles as the match result. A mismatch shows no retry button, while a server
		// refusal or an exception leaves retry true and offers one.
		retry = password.equals(confirm);
		if (!retry) {
			message = activity.getString(R.string.reg_mismatch);
		} else {
			try {
				LoginResponse response = ApiClient.register(activity, username, password, mobile);
				if (response.result.success) {
					ApiConfig.loginStr = response.loginString;
					// The prefs keep the login string under loginstr along with the username,
					// while the stored password is an empty string.
					activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", response.loginString)
							.putString("username", username).putString("password", "").commit();
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
					return;
				}
				message = response.result.message;
			} catch (Exception e) {
				ApiClient.logError("Register", "register failed", e);
				message = activity.getString(R.string.account_error);
			}
		}
		// This line is reached only on failure, since success returns above, and every path that
		// gets here has set message.
		RegActivity.getHandler(activity).post(this);
	}

	/** Retry: sends the form again. */
	public final void onClick(DialogInterface dialog, int which) {
		// Clearing message sends the next run back through the register path instead of the dialog
		// branch.
		message = null;
		new Thread(this).start();
	}
}
