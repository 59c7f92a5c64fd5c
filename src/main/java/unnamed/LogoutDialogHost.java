package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client666223.R;

/** The logout entry: asks before logging out of the shop. */
final class LogoutDialogHost implements View.OnClickListener {
	final OptionListAdapter parent;

	LogoutDialogHost(OptionListAdapter parent) {
		this.parent = parent;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(parent.activity).setIcon(R.drawable.icon_main).setTitle(R.string.option_logout)
				.setMessage(R.string.option_logout_confirm).setPositiveButton(R.string.confirm, new LogoutClickListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
