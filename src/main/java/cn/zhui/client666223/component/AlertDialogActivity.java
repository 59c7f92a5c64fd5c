/*
 * Reads the answer's item, UI control and status from the starting intent, then shows a dialog
 * that cannot be cancelled, with the status message and one button titled by the item. The
 * button's and key listeners are given this activity, and the static getters below expose its item
 * and control. The dialog lives as long as the activity and is dismissed in onDestroy.
 */
package cn.zhui.client666223.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client666223.R;
import unnamed.ActionItem;
import unnamed.AlertDialogClickListener;
import unnamed.DialogKeyListener;
import unnamed.StatusInfo;

/**
 * Shows an action's answer as a dialog whose button carries the answer's item: a plain item
 * opens; an item whose UI control asks for it sets a result, finishes, or returns to main.
 */
public class AlertDialogActivity extends Activity {
	private ActionItem actionItem;
	private int uiControl;
	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// An absent extra gives 0, which hasUiControl reads as no control.
		uiControl = getIntent().getIntExtra("UIControl", 0);
		StatusInfo status = (StatusInfo) getIntent().getSerializableExtra("Status");
		// A missing item or an empty title gives the button the OK string, and a null status gives
		// an empty message.
		String button = actionItem == null || actionItem.title.length() == 0 ? getString(R.string.button_ok)
				: actionItem.title;
		dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(status == null ? "" : status.message)
				.setPositiveButton(button, new AlertDialogClickListener(this))
				.setOnKeyListener(new DialogKeyListener(this)).setCancelable(false).show();
	}

	@Override
	protected void onDestroy() {
		dialog.dismiss();
		super.onDestroy();
	}

	/** An item with a UI control is answered here; one without opens as its own page. */
	public static boolean hasUiControl(AlertDialogActivity activity) {
		return activity.uiControl != 0;
	}

	public static int getUiControl(AlertDialogActivity activity) {
		return activity.uiControl;
	}

	public static ActionItem getActionItem(AlertDialogActivity activity) {
		return activity.actionItem;
	}
}
