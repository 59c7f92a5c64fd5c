package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.LoginActivity;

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
		activity = main;
		
		// Set the layout to the UI.
		inflate(context, 2130903105, this);
		EditText etUsername = (EditText)findViewById(2131361929);
		EditText etPassword = (EditText)findViewById(2131362063);
		
		// Set the login-click.
		((TextView)findViewById(2131362064)).setOnClickListener(new LoginClickListener(this, main, etUsername, etPassword));
		
		activity.setPageTitle(getResources().getString(2131165356), null);

	}
	
	/**
	 * The activity.
	 */
	final LoginActivity activity;
}
