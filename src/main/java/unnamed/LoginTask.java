/*
 * Runs the login request on a worker thread. It builds the UserLogin URL from the encoded username
 * and password plus the common parameters and parses the reply as a LoginResponse. On success the
 * returned login string goes to ApiConfig.loginStr and to the "login" preferences together with
 * the username, and the activity finishes with RESULT_OK. A failed login or any exception is
 * posted to the activity's handler so the user is told.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client666223.LoginActivity;

import java.net.URLEncoder;

/**
 * 
 * The task to login.
 *
 */
final class LoginTask implements Runnable {

	/**
	 * The constructor.
	 * 
	 * @param paramLoginClickListener The owner.
	 * @param username The username.
	 * @param password The password.
	 */
	LoginTask(LoginClickListener paramLoginClickListener, String username, String password)
	{
		super();
		owner = paramLoginClickListener;
		this.username = username;
		this.password = password;
	}
	
	/**
	 * The handler to run the task.
	 */
	public final void run()
	{
		try
		{
			LoginActivity activity = owner.layout.activity;
			
			// Get the login info.
			String username = this.username;
			// URL encoding keeps special characters inside their parameter, e.g. username a&b is
			// sent as u=a%26b.
			String password = this.password;
				
			// Create the request URL.
			String urlStr = new StringBuilder()
					.append(ApiConfig.getServerUrl(activity, "")).append("/passport/UserLogin.").append(ApiConfig.pageExtension)
					.append("?u=").append(URLEncoder.encode(username))
					.append("&p=").append(URLEncoder.encode(password))
					.append(ApiConfig.getCommonParams(activity)).toString();
			
			// Get the response.
			LoginResponse response = new LoginResponse(
					HttpClient.request(activity, urlStr, 0, false, true));
				
			// If success
			if (response.result.success)
			{
				// Save the login info.
				ApiConfig.loginStr = response.loginString;
				// The login string is kept in memory in ApiConfig.loginStr above and on disk in
				// this preferences file.
				SharedPreferences localSharedPreferences = this.owner.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor localEditor2 = localSharedPreferences.edit();
				localEditor2.putString("loginstr", response.loginString);
				localEditor2.putString("username", this.username);
				// The password is stored as an empty string, so only the login string and username
				// are kept.
				localEditor2.putString("password", "");
				localEditor2.commit();
				
				// Quit the page.
				this.owner.layout.activity.setResult(Activity.RESULT_OK);
				// setResult comes before finish, so the caller receives RESULT_OK.
				this.owner.layout.activity.finish();
			}
			else
			{
				// Informs the user the error message.
				LoginActivity.getHandler(owner.layout.activity).post(new ShowLoginFailureTask(this, response));
			}
		}
		catch (Exception e)
		{
			// Exceptions from the request or from parsing are shown through the handler because
			// this method runs off the main thread.
			LoginActivity.getHandler(owner.layout.activity).post(new ShowLoginErrorTask(this, e));
		}
	}
	
	/**
	 * The owner.
	 */
	final LoginClickListener owner;
	
	/**
	 * The username.
	 */
	private String username;
	
	/**
	 * The password.
	 */
	private String password;
}
