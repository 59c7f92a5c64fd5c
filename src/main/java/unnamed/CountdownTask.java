/*
 * Counts down on the login view's send-code button. The button is disabled before the background
 * loop starts. The loop then publishes each remaining second about once a second, and each update
 * puts the count in place of '#' in a string resource. At the end the button is enabled again and
 * gets its get-code label back.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask
{
	private WeShopLoginView loginView;

	CountdownTask(WeShopLoginView loginView)
	{
		this.loginView = loginView;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		// The raw Object array is cast to Integer[], so execute must be given an Integer[].
		return countdown((Integer[]) params);
	}
	
	@Override
	protected final void onPreExecute()
	{
		WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
	}

	@Override
	protected final void onProgressUpdate(Object[] items)
	{
		Integer[] values = (Integer[]) items;
		String text = WeShopLoginView.getActivity(this.loginView).getString(R.string.countdown_wait);
		text = text.replace("#", String.valueOf(values[0]));
		WeShopLoginView.getSendCodeButton(this.loginView).setText(text);
	}	

	@Override
	protected final void onPostExecute(Object result)
	{
		WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
		WeShopLoginView.getSendCodeButton(this.loginView).setText(R.string.btn_get_dynamic_code);
	}
	
	private Void countdown(Integer... args)
	{
		int time = args[0];
		// Publishes every value from args[0] down to 0 inclusive, sleeping after each. A start of
		// 60 gives 61 updates over about 61 seconds.
		for (int i = time; i >= 0; i--)
		{
			publishProgress(new Integer[] { i });
			try
			{
				Thread.sleep(1000);
			}
			catch (InterruptedException e)
			{
				// An interrupted sleep is only logged, and the loop carries on with the next
				// value.
				e.printStackTrace();
			}
		}
		return null;
	}
}
