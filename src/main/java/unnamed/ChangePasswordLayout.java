/*
 * Builds the change-password screen. It inflates the change_password layout into itself, finds the
 * old and new password fields, and gives them to a ChangePasswordClickListener on the submit view,
 * which passes them to the background task. It also sets the page title, and the task later
 * reaches the activity through the activity field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.ChangePasswordActivity;
import cn.zhui.client666223.R;

/**
 * 
 * The layout of change password UI.
 *
 */
final public class ChangePasswordLayout extends RelativeLayout {
	
	/**
	 * The constructor.
	 * 
	 * @param a The owner activity.
	 * @param context The context.
	 */
	public ChangePasswordLayout(ChangePasswordActivity a, Context context) {
		super(context);
		// Assigned first because setPageTitle at the end of the constructor goes through this
		// field.
		activity = a;
		
		// Set the layout to the UI.
		inflate(context, R.layout.change_password, this);
		// findViewById can find these fields only after inflate has added the child views.
		EditText oldPassword = (EditText)findViewById(R.id.password_old);
		EditText newPassword = (EditText)findViewById(R.id.password_new);
		
		// Set the check-click.
		((TextView)findViewById(R.id.password_submit)).setOnClickListener(new ChangePasswordClickListener(this, a, oldPassword, newPassword));
		
		// Set the title.
		activity.setPageTitle(getResources().getString(R.string.change_password_title), null);
	}
	
	/**
	 * The activity.
	 */
	final ChangePasswordActivity activity;
}
