/*
 * Completes a successful logout: it clears the app-wide login flag, returns result code 10099 with
 * the isFromUserInfo flag to the caller, shows a toast, finishes the activity and closes its
 * progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.OptionListActivity;
import cn.zhui.client666223.R;

final class LogoutSuccessRunnable implements Runnable {
	private LogoutTask owner;
	
	LogoutSuccessRunnable(LogoutTask owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
        MyApplication.isLoggedIn = false;
        Intent i = new Intent();
        i.putExtra("isFromUserInfo", owner.owner.host.parent.activity.isFromUserInfo);
        // The result is set before finish, so it is delivered as the activity's result.
        owner.owner.host.parent.activity.setResult(10099, i);
        Toast.makeText(owner.owner.host.parent.activity, owner.owner.host.parent.activity.getString(R.string.option_logout_success), Toast.LENGTH_SHORT).show();
        owner.owner.host.parent.activity.finish();
        OptionListActivity.getProgressDialog(owner.owner.host.parent.activity).dismiss();
	}
}
