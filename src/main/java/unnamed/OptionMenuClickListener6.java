package unnamed;

import android.view.View;

/**
 * The option list's entry of type 6, which the list does not offer (its entries are 2, 3, 5 and
 * 7): only so that the adapter compiles; the action forms part owns it.
 */
final class OptionMenuClickListener6 implements View.OnClickListener {
	OptionMenuClickListener6(OptionListAdapter parent) {
	}

	public final void onClick(View view) {
	}
}
