/*
 * Builds the account dialog afresh on each tap. The user name is read from the private "login"
 * preferences at that time, "" when none is stored, and formatted into option_account_message. The
 * manage button hands this host to ManageAccountClickListener; Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client666223.R;

/** The account entry: tells whose account is in use, and offers to manage it. */
final class ManageAccountHost implements View.OnClickListener {
	final OptionListAdapter parent;

	ManageAccountHost(OptionListAdapter parent) {
		this.parent = parent;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(parent.activity).setIcon(R.drawable.icon_main).setTitle(R.string.option_account)
				.setMessage(parent.activity.getString(R.string.option_account_message,
						parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "")))
				.setPositiveButton(R.string.manage_account, new ManageAccountClickListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
