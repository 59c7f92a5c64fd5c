/*
 * Runs on the UI thread to show a failed code request's message through the login view. The
 * message is either the server's or the load-failed fallback.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable
{
	private SendCodeRunnable parent;
	private ActionResponse result;

	SendCodeResultRunnable(SendCodeRunnable parent, ActionResponse result)
	{
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run()
	{
		WeShopLoginView.showMessage(parent.parent.loginView, WeShopLoginView.getActivity(parent.parent.loginView), result.message);
	}
}
