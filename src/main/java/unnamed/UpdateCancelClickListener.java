/*
 * Dismisses the dialog and does nothing more: no preference is written and no download is started.
 */
package unnamed;

import android.content.DialogInterface;

/** The cancel button of the update note: closes it, and the note comes again at the next start. */
final class UpdateCancelClickListener implements DialogInterface.OnClickListener {
	UpdateCancelClickListener(UpdateDialogRunnable owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
