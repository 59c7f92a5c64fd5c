/*
 * Holds the two password fields and their layout, and starts a new thread running
 * ChangePasswordTask on every click; that task reads these package-private fields directly. The
 * field text is read only when the task runs, and two clicks start two independent requests.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client666223.ChangePasswordActivity;

/**
 * 
 * The check click listener for change password task.
 *
 */
final class ChangePasswordClickListener implements View.OnClickListener {
	
	/**
	 * The constructor.
	 * 
	 * @param au The owner.
	 * @param main The owner activity.
	 * @param old The edit text for old password.
	 * @param n The edit text for new password.
	 */
	ChangePasswordClickListener(ChangePasswordLayout au, ChangePasswordActivity main, EditText old, EditText n)
	{
		super();
		// The activity is not stored here; the task reaches it through layout.activity.
		layout = au;
		oldPassword = old;
		newPassword = n;
	}
	
	/**
	 * The handler when user clicks the button.
	 */
	public final void onClick(View onclickview)
	{
		// Create a new thread to run task.
		new Thread(new ChangePasswordTask(this)).start();
	}

	/**
	 * The old password.
	 */
	final EditText oldPassword;
	
	/**
	 * The new password.
	 */
	final EditText newPassword;
	
	/**
	 * The owner.
	 */
	final ChangePasswordLayout layout;
}
