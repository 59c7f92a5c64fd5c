/*
 * Reports a failed logout with a short toast and closes the progress dialog; the logout task posts
 * it both for a failed status and for an exception.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client666223.OptionListActivity;
import cn.zhui.client666223.R;

final class LogoutFailureRunnable implements Runnable {
	private LogoutTask owner;
	
	LogoutFailureRunnable(LogoutTask owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		Toast.makeText(owner.owner.host.parent.activity, owner.owner.host.parent.activity.getString(R.string.option_logout_fail), Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(owner.owner.host.parent.activity).dismiss();
	}
}
