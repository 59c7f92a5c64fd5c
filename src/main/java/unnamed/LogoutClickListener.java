/*
 * On confirming logout, shows the progress dialog and starts the logout request on a new thread;
 * the result runnables that request posts dismiss that dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.OptionListActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {
	final LogoutDialogHost host;
	
	LogoutClickListener(LogoutDialogHost host) {
		this.host = host;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        OptionListActivity.getProgressDialog(host.parent.activity).show();
        new Thread(new LogoutTask(this)).start();
	}
}
