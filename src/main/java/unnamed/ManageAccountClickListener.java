/*
 * Opens the account management screen from a dialog button and sets isExtends to true on the
 * intent; the dialog and the button pressed are not used.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client666223.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {
	private ManageAccountHost host;
	
	ManageAccountClickListener(ManageAccountHost host) {
		this.host = host;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent i = new Intent(host.parent.activity, ManageAccountActivity.class);
    	i.putExtra("isExtends", true);
    	host.parent.activity.startActivity(i);
	}
}
