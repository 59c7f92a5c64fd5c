/*
 * Acts as both the click listener and the runnable, using message to tell its passes apart. A
 * click clears message and starts a worker thread. That pass calls the server, records success and
 * message, then posts itself to the activity's handler. The posted pass finds message set and
 * shows it as a toast.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zhui.client666223.ChangeUsernameActivity;
import cn.zhui.client666223.R;

/**
 * Sends the user name change in the background, then shows the server's answer on the UI thread
 * (the second run); on success keeps the new name and closes the page.
 */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable {
	private final ChangeUsernameLayout layout;
	private final EditText oldUsername;
	private final EditText newUsername;
	private String message;
	private boolean success;

	ChangeUsernameClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText oldUsername,
			EditText newUsername) {
		this.layout = layout;
		this.oldUsername = oldUsername;
		this.newUsername = newUsername;
	}

	public final void onClick(View view) {
		// Resetting message here keeps the worker pass from being mistaken for the display pass.
		message = null;
		new Thread(this).start();
	}

	public final void run() {
		ChangeUsernameActivity activity = layout.activity;
		// A non-null message marks the display pass, which runs on the handler.
		if (message != null) {
			Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			return;
		}
		String newName = newUsername.getText().toString().trim();
		try {
			MessageResponse response = ApiClient.changeUsername(activity, oldUsername.getText().toString().trim(), newName);
			success = response.result.success;
			message = response.result.message;
		} catch (Exception e) {
			ApiClient.logError("ChangeUsername", "user name change failed", e);
			// An exception gives a generic message and leaves success as it was.
			message = activity.getString(R.string.account_error);
		}
		// The toast is posted before the name is saved and the page closed.
		ChangeUsernameActivity.getHandler(activity).post(this);
		if (success) {
			// commit writes the setting synchronously, so the new name is stored before finish is
			// called.
			activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", newName).commit();
			activity.finish();
		}
	}
}
