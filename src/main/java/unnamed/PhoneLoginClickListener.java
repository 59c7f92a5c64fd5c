/*
 * On click it hides the soft keyboard using the code input's window token, then starts a new
 * thread running a LoginRunnable given this listener, which gives the runnable the login view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopLoginView;

/**
 * 登录按钮点击事件处理器<br>
 */
public final class PhoneLoginClickListener implements View.OnClickListener
{
	final WeShopLoginView loginView;

	public PhoneLoginClickListener(WeShopLoginView loginView)
	{
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View v)
	{
		// 收起输入法
		WeShopLoginView.getInputMethodManager(loginView).hideSoftInputFromWindow(
				WeShopLoginView.getCodeInput(loginView).getWindowToken(), 0);

		// The request runs off the UI thread. Results come back through the view's UI handler.
		new Thread(new LoginRunnable(this)).start();
	}
}
