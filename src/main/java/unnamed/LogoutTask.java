/*
 * Sends the logout request and, based on the success flag of the reply's StatusInfo object, posts
 * the success or failure runnable to the activity's handler.
 */
package unnamed;

import cn.zhui.client666223.OptionListActivity;

final class LogoutTask implements Runnable {
	final LogoutClickListener owner;
	
	LogoutTask(LogoutClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
			OptionListActivity context = owner.host.parent.activity;
			// The query holds only the common parameters after the "?".
			String url = ApiConfig.getServerUrl(context, "") + "/weshop/login/WsUserLogout." + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(context);
	        // Only the StatusInfo object of the reply is parsed.
	        ActionResponse result = new ActionResponse(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo"));
	        if (result.success) {
	        	owner.host.parent.activity.handler.post(new LogoutSuccessRunnable(this));
	        } else {
	        	owner.host.parent.activity.handler.post(new LogoutFailureRunnable(this));
	        }
		} catch (Exception e) {
			// A failed request is told as a failed logout.
			e.printStackTrace();
			owner.host.parent.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}
