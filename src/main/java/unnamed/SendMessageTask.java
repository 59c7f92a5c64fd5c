/*
 * Background task that sends the input bar's text as a message. It builds a request URL from the
 * server address, the user's URL parameters, the encoded message and common parameters, then
 * performs the request. It posts ShowSendErrorTask through the UI handler on a failed status, or
 * AddMessageTask on success. An exception is only printed, so nothing is posted and the input is
 * kept.
 */
package unnamed;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageTask
implements Runnable
{
	final WeShopMessageSender sender;

	public SendMessageTask(WeShopMessageSender sender)
	{
		this.sender = sender;
	}

	@Override
	public final void run()
	{
		try
		{
			BaseActivity activity = WeShopMessageHistroyListView.getActivity(sender.listView);
			String params = WeShopMessageHistroyListView.getUserInfo(sender.listView).urlParams;
			String message = WeShopMessageHistroyListView.getInputBar(sender.listView).getMessage();
			// The URL is the server, the WsMsgAdd path with its extension, "?", the user params,
			// "&Msg=", the encoded message and the common params. The one-argument
			// URLEncoder.encode uses the platform default charset.
			String url = (new StringBuilder()).append(ApiConfig.getServerUrl(activity, "")).append("/weshop/user/WsMsgAdd.").append(ApiConfig.pageExtension).append("?").append(params).append("&Msg=").append(URLEncoder.encode(message)).append(ApiConfig.getCommonParams(activity)).toString();
			SendResult result = new SendResult(HttpClient.request(activity, url, 0, true, false));
			if (!result.status.success)
				WeShopMessageHistroyListView.getUiHandler(sender.listView).post(new ShowSendErrorTask(this, result));
			else
				WeShopMessageHistroyListView.getUiHandler(sender.listView).post(new AddMessageTask(this, result));
		}
		catch (Exception exception)
		{
			// Network or parse errors end here without any message to the user.
			exception.printStackTrace();
		}
	}
}
