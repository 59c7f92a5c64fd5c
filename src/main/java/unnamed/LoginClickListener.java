/*
 * Checks the login form on each click and starts a worker thread running LoginTask with the
 * trimmed username and password. The text is read here, on the UI thread, and passed in, so the
 * task never touches the fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client666223.LoginActivity;

/**
 * 
 * The check click listener for login task.
 *
 */
final class LoginClickListener implements View.OnClickListener {

	/**
	 * The constructor.
	 * 
	 * @param localLogin The owner.
	 * @param main The owner activity.
	 * @param etUsername The edit text for username.
	 * @param etPassword The edit text for password.
	 */
	LoginClickListener(LoginLayout localLogin,	LoginActivity main, EditText etUsername, EditText etPassword)
	{
		super();
		// The activity is not stored here; LoginTask reaches it through layout.activity.
		layout = localLogin;
		username = etUsername;
		password = etPassword;
	}

	/**
	 * The handler when user clicks the login button.
	 */
	public final void onClick(View onclickview)
	{
		String username = this.username.getText().toString().trim();
		String password = this.password.getText().toString().trim();
		
		// Both values must be non-empty after trimming. A field holding only spaces becomes "" and
		// the click does nothing, with no message shown.
		if ((username != null) && (password != null) 
				&& (!username.equals("")) && (!password.equals(""))) {
			// Each valid click starts a separate thread and request.
			new Thread(new LoginTask(this, username, password)).start();
		}
	}
	
	/**
	 * The owner.
	 */
	final LoginLayout layout;
	
	/**
	 * The username.
	 */
	private EditText username;
	
	/**
	 * The password.
	 */
	private EditText password;
}
