package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.main;

/**
 * Shows a content load error on the UI thread with a retry button and a second button.
 */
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
		new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new LoadRetryClickListener(this)).setNegativeButton(2131165275, new LoadCancelClickListener(this)).show();
	}
}
