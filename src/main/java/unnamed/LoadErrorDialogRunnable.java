/*
 * Shows the main activity's load failure as an alert with the exception's message. Retry hands off
 * to LoadRetryClickListener, which restarts loading through the activity field. Exit goes to
 * LoadCancelClickListener. It builds a dialog, so it must run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.R;
import cn.zhui.client666223.main;

public final class LoadErrorDialogRunnable
  implements Runnable
{
	final main activity;
	private Exception error;

	public LoadErrorDialogRunnable(main itemsActivity, Exception paramException)
	{
		this.activity = itemsActivity;
		this.error = paramException;
	}

	public final void run()
	{
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new LoadRetryClickListener(this)).setNegativeButton(R.string.button_exit, new LoadCancelClickListener(this)).show();
	}
}
