/*
 * Asks the server, off the UI thread, to send a login code to the entered phone number. Only
 * failure is reported. A refused request posts the server's status message, and an exception posts
 * the load-failed text. Success stays silent while the countdown runs.
 */
package unnamed;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopLoginView;

import java.net.URLEncoder;

import org.json.JSONObject;

final class SendCodeRunnable implements Runnable
{
	final SendCodeClickListener parent;

	SendCodeRunnable(SendCodeClickListener sendCodeListener)
	{
		parent = sendCodeListener;
	}

	@Override
	public final void run()
	{
		try
		{
			BaseActivity context = WeShopLoginView.getActivity(parent.loginView);
			String phone = WeShopLoginView.getPhoneInput(parent.loginView).getText().toString();

			String url = ApiConfig.getServerUrl(context, "") + "/weshop/login/WsUserLoginSendPhoneCode."
						+ ApiConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8")
						+ ApiConfig.getCommonParams(context);
			// Only the StatusInfo object of the reply is parsed into the response.
			ActionResponse result = new ActionResponse(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo"));

			if (!result.success)
			{
				WeShopLoginView.getUiHandler(parent.loginView).post(new SendCodeResultRunnable(this, result));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ActionResponse result = new ActionResponse(new JSONObject());
			result.message = WeShopLoginView.getActivity(parent.loginView).getString(R.string.load_failed);
			WeShopLoginView.getUiHandler(parent.loginView).post(new SendCodeResultRunnable(this, result));
		}
	}
}
