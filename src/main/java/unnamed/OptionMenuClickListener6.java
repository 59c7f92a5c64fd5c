package unnamed;

import android.view.View;

/** The options entry of type 6, which OptionListActivity does not list: a tap does nothing. */
final class OptionMenuClickListener6 implements View.OnClickListener {
	OptionMenuClickListener6(OptionListAdapter parent) {
	}

	public final void onClick(View v) {
	}
}
