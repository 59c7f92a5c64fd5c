package unnamed;

import android.view.View;

/** The options entry of type 1, which OptionListActivity does not list: a tap does nothing. */
final class OptionMenuClickListener1 implements View.OnClickListener {
	OptionMenuClickListener1(OptionListAdapter parent) {
	}

	public final void onClick(View v) {
	}
}
