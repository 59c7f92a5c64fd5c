/*
 * The owning ShakeErrorDialogRunnable is accepted but not kept, and the button only cancels the
 * dialog it belongs to.
 */
package unnamed;

import android.content.DialogInterface;

/** The shake error dialog's button: closes the dialog, and the next shake asks again. */
final class ShakeErrorCancelListener implements DialogInterface.OnClickListener {

	ShakeErrorCancelListener(ShakeErrorDialogRunnable owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
