/*
 * The owner argument is ignored. Any button using this listener just dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** A dialog button that only closes the dialog: a question's cancel, an alert's OK. */
final class CloseDialogClickListener implements DialogInterface.OnClickListener {

	CloseDialogClickListener(Object owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
