/*
 * Posted to the UI thread after a failed phone login. It toasts the result's status message, which
 * may be the server's text or the load-failed fallback.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.view.WeShopLoginView;

final class LoginFailRunnable implements Runnable
{
	private LoginRunnable parent;
	private LoginResult result;

	LoginFailRunnable(LoginRunnable runnable, LoginResult result)
	{
		this.parent = runnable;
		this.result = result;
	}

	@Override
	public final void run()
	{
		Toast.makeText(WeShopLoginView.getActivity(parent.parent.loginView), this.result.status.message,
				Toast.LENGTH_SHORT).show();
	}
}
