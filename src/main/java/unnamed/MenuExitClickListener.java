/*
 * One object serves both as the menu row's click listener and as the OK listener of the dialog it
 * opens, so the tap and the confirm share one adapter. The menu closes before the dialog appears,
 * and Cancel has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.main;

/**
 * The menu's "exit" entry: asks, and on OK closes every page of the app, the home screen last.
 */
final class MenuExitClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	private final MenuBarAdapter adapter;

	MenuExitClickListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		this.adapter.menuBar.closeMenu();
		new AlertDialog.Builder(this.adapter.activity).setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.alert_title).setMessage(R.string.message_exit)
				.setPositiveButton(android.R.string.ok, this).setNegativeButton(android.R.string.cancel, null).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.adapter.activity, main.class);
		// If main is in the task, CLEAR_TOP finishes every activity above it and delivers this
		// intent to it, with the EXIT extra set to true.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("EXIT", true);
		this.adapter.activity.startActivity(intent);
	}
}
