package unnamed;

import android.view.View;

/** The options entry of type 4, which OptionListActivity does not list: a tap does nothing. */
final class OptionMenuClickListener4 implements View.OnClickListener {
	OptionMenuClickListener4(OptionListAdapter parent) {
	}

	public final void onClick(View v) {
	}
}
