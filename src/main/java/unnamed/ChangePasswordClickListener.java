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
	 * @param layout The owner.
	 * @param activity The owner activity.
	 * @param oldPassword The edit text for old password.
	 * @param newPassword The edit text for new password.
	 */
	ChangePasswordClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity, EditText oldPassword, EditText newPassword)
	{
		super();
		this.layout = layout;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}
	
	/**
	 * The handler when user clicks the button.
	 */
	public final void onClick(View view)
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
