/*
 * Each click starts a new thread running UpdateCheckTask with this listener, through which the
 * task reaches the option list adapter.
 */
package unnamed;

import android.view.View;

/** The update entry of the options: asks the server for a newer version. */
final class UpdateCheckClickListener implements View.OnClickListener {
	final OptionListAdapter parent;

	UpdateCheckClickListener(OptionListAdapter parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
