/*
 * Checks the phone input before asking for a login code. Empty input and input that is not exactly
 * 11 characters each get a long toast. Otherwise, a worker thread sends the code request while a
 * 60-second countdown locks the send button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener
{
	final WeShopLoginView loginView;

	public SendCodeClickListener(WeShopLoginView loginView)
	{
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View v)
	{
		if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0)
		{
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.hint_phone, Toast.LENGTH_LONG)
					.show();
		}
		else if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11)
		{
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.hint_invalid_phone,
					Toast.LENGTH_LONG).show();
		}
		else
		{
			new Thread(new SendCodeRunnable(this)).start();
			// The countdown starts at once, alongside the request, whatever the request's outcome.
			new CountdownTask(this.loginView).execute(new Integer[] { 60 });
		}
	}
}
