package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client666223.R;

/** The account entry of the options: asks before opening the account management. */
final class ManageAccountHost implements View.OnClickListener {
	final OptionListAdapter parent;

	ManageAccountHost(OptionListAdapter parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(parent.activity).setTitle(R.string.option_account).setMessage(R.string.option_account_confirm)
				.setPositiveButton(android.R.string.ok, new ManageAccountClickListener(this))
				.setNegativeButton(android.R.string.cancel, null).show();
	}
}
