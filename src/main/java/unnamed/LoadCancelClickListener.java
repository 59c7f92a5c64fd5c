/*
 * Finishes the activity held by its owner LoadErrorDialogRunnable, whatever button index it
 * receives.
 */
package unnamed;

import android.content.DialogInterface;

/** The cancel button of the home's load error: leaves the app. */
final class LoadCancelClickListener implements DialogInterface.OnClickListener {
	private final LoadErrorDialogRunnable owner;

	LoadCancelClickListener(LoadErrorDialogRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.owner.activity.finish();
	}
}
