/*
 * Builds the login screen. It inflates the login layout into itself, finds the username and
 * password fields, and wires the submit view to a LoginClickListener that validates them. The
 * activity field is how the background LoginTask later reaches the screen.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.LoginActivity;
import cn.zhui.client666223.R;

/**
 * 
 * The layout of login UI.
 *
 */
final public class LoginLayout extends RelativeLayout {
	
	
	/**
	 * The constructor.
	 * 
	 * @param main The owner activity.
	 * @param context The context.
	 */
	public LoginLayout(LoginActivity main , Context context) {
		super(context);
		// Assigned first because setPageTitle at the end of the constructor goes through this
		// field.
		activity = main;
		
		// Set the layout to the UI.
		inflate(context, R.layout.login, this);
		// findViewById can find these fields only after inflate has added the child views.
		EditText etUsername = (EditText)findViewById(R.id.login_username);
		EditText etPassword = (EditText)findViewById(R.id.login_password);
		
		// Set the login-click.
		((TextView)findViewById(R.id.login_submit)).setOnClickListener(new LoginClickListener(this, main, etUsername, etPassword));
		
		activity.setPageTitle(getResources().getString(R.string.login_page_title), null);

	}
	
	/**
	 * The activity.
	 */
	final LoginActivity activity;
}
