/*
 * Runs on a worker thread. It reads the old and new passwords from the listener's fields, sends
 * them to the server's UserPswEdit endpoint, and posts the server's message to the activity's
 * handler for display. On success it also blanks the stored password in the "login" preferences
 * and finishes the activity; any exception is posted as an error task instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client666223.ChangePasswordActivity;

import java.net.URLEncoder;

/**
 * 
 * The task to change password.
 *
 */
final class ChangePasswordTask implements Runnable {

	/**
	 * The constructor.
	 * 
	 * @param h The owner.
	 */
	ChangePasswordTask(ChangePasswordClickListener h)
	{
		super();
		owner = h;
	}
	
	/**
	 * The handler to run the task.
	 */
	public final void run()
	{
		try
		{
			// Get the login info.
			String oldPass = owner.oldPassword.getText().toString();
			String newPass = owner.newPassword.getText().toString();
			// The URL built next encodes both passwords, e.g. "a b&c" becomes a+b%26c, so spaces
			// and & cannot break the query string.
			ChangePasswordActivity activity = owner.layout.activity;
			
			// Create the request URL.
			String urlStr = new StringBuilder()
					.append(ApiConfig.getServerUrl(activity, "")).append("/passport/UserPswEdit.").append(ApiConfig.pageExtension)
					.append("?OldPassWord=").append(URLEncoder.encode(oldPass))
					.append("&NewPassWord=").append(URLEncoder.encode(newPass))
					.append(ApiConfig.getCommonParams(activity)).toString();
			
			// Get the response.
			MessageResponse response = new MessageResponse(
					HttpClient.request(activity, urlStr, 0, false, true));
			
			// Show the message information in the activity.
			ChangePasswordActivity.getHandler(owner.layout.activity).post(new ShowPasswordMessageTask(this, response.result.message));
			
			// The message is posted whether or not the change succeeded; only success blanks the
			// saved password and closes the page.
			if (response.result.success)
			{
				// Delete the login info.
				activity = owner.layout.activity;
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				// The key stays present with an empty string in place of the old password.
				editor.putString("password", "");
				editor.commit();
				
				// Quit the page.
				owner.layout.activity.finish();
			}
		}
		catch (Exception e)
		{
			// Network, parsing and any other failures all end here; the error goes through the
			// handler because this method runs off the main thread.
			ChangePasswordActivity.getHandler(owner.layout.activity).post(new ShowPasswordErrorTask(this, e));
		}
	}
	
	/**
	 * The owner.
	 */
	final ChangePasswordClickListener owner;
}
