/*
 * Submit handler for the registration form: it reads and trims the four inputs, and when username
 * and password are non-empty it runs RegisterRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client666223.RegActivity;

final class RegSubmitListener implements View.OnClickListener
{
	private EditText usernameText;
	private EditText passwordText;
	private EditText confirmText;
	private EditText mobileText;
	final RegFormView owner;
	
	RegSubmitListener(RegFormView form, RegActivity activity, EditText accountInput, EditText passwordInput, EditText confirmInput, EditText mobielInput)
	{
		owner = form;
		usernameText = accountInput;
		passwordText = passwordInput;
		confirmText = confirmInput;
		mobileText = mobielInput;
	}
	
	public final void onClick(View view)
	{
		String username = usernameText.getText().toString().trim();
		String password = passwordText.getText().toString().trim();
		String password_confirm = confirmText.getText().toString().trim();
		String card_num = mobileText.getText().toString().trim();
		
		// Only username and password must be non-empty. The confirmation and mobile values go on
		// trimmed, empty or not, and each accepted click starts another thread.
		if (username != null && password != null && 
			! username.equals("") && ! password.equals("")) {
			Thread task = new Thread(new RegisterRunnable(this, username, password, password_confirm, card_num));
			task.start();
		}
	}
}
