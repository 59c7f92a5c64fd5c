/*
 * Dismisses the dialog on any button; the task argument is typed Object and ignored, so any caller
 * can pass its own task.
 */
package unnamed;

import android.content.DialogInterface;

/** The cancel button of the question that the bank-card pay plug-in could not start: closes it. */
final class PayDialogCancelListener implements DialogInterface.OnClickListener {
	PayDialogCancelListener(Object task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
