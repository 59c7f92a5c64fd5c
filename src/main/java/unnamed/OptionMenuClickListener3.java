package unnamed;

import android.view.View;

/** The update entry of the options: asks the server for a newer version. */
final class OptionMenuClickListener3 implements View.OnClickListener {
	final OptionListAdapter parent;

	OptionMenuClickListener3(OptionListAdapter parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
