/*
 * Logs in by phone and code off the UI thread. It reads both inputs, builds the login URL and
 * parses the server's reply. On success it stores the session and login flag in the application
 * and posts a success runnable to the login view's handler. Refusals and exceptions both post a
 * runnable that toasts a message.
 */
package unnamed;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopLoginView;

import java.net.URLEncoder;

import org.json.JSONObject;

final class LoginRunnable implements Runnable
{
	final PhoneLoginClickListener parent;

	LoginRunnable(PhoneLoginClickListener loginClickListener)
	{
		parent = loginClickListener;
	}

	@Override
	public final void run()
	{
		try
		{
			BaseActivity context = WeShopLoginView.getActivity(parent.loginView);
			String phone = WeShopLoginView.getPhoneInput(parent.loginView).getText().toString();
			String code = WeShopLoginView.getCodeInput(parent.loginView).getText().toString();
			// Both inputs are URL-encoded as UTF-8, so characters such as '&' or '+' cannot break
			// the query; the common parameters come last.
			String url = ApiConfig.getServerUrl(context, "") + "/weshop/login/WsUserLoginByPhone."
						+ ApiConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8")
						+ "&code=" + URLEncoder.encode(code, "UTF-8")
						+ ApiConfig.getCommonParams(context);

			LoginResult result = new LoginResult(HttpClient.request(context, url, 0, true, false));

			if (result.status.success)
			{
				// 登录成功后缓存会话信息
				MyApplication.session = result.session;
				MyApplication.isLoggedIn = true;
				WeShopLoginView.getUiHandler(parent.loginView).post(new LoginSuccessRunnable(this, result));
			}
			else
			{
				// 登录失败后显示错误信息
				WeShopLoginView.getUiHandler(parent.loginView).post(new LoginFailRunnable(this, result));
			}
		}
		catch (Exception e)
		{
			// An exception is logged and toasted as the page's load failure.
			e.printStackTrace();
			// An empty JSON object gives a blank result, whose status message is then set to the
			// load-failed text.
			LoginResult result = new LoginResult(new JSONObject());
			result.status.message = WeShopLoginView.getActivity(parent.loginView).getString(R.string.load_failed);
			WeShopLoginView.getUiHandler(parent.loginView).post(new LoginFailRunnable(this, result));
		}
	}
}
