/*
 * Posted to the UI thread after a successful login. It toasts the server's status message and then
 * finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable
{
	private LoginRunnable parent;
	private LoginResult result;

	LoginSuccessRunnable(LoginRunnable runnable, LoginResult result)
	{
		this.parent = runnable;
		this.result = result;
	}

	@Override
	public final void run()
	{
		Toast.makeText(WeShopLoginView.getActivity(parent.parent.loginView), result.status.message, Toast.LENGTH_SHORT)
				.show();
		WeShopLoginView.getActivity(parent.parent.loginView).finish();
	}
}
