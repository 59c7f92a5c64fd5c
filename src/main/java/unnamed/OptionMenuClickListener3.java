package unnamed;

import android.view.View;

/** The update entry: checks the server for a new version in the background. */
final class OptionMenuClickListener3 implements View.OnClickListener {
	final OptionListAdapter parent;

	OptionMenuClickListener3(OptionListAdapter parent) {
		this.parent = parent;
	}

	public final void onClick(View view) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
