package unnamed;

import android.view.View;

/**
 * The option list's entry of type 4, which the list does not offer (its entries are 2, 3, 5 and
 * 7): only so that the adapter compiles; the action forms part owns it.
 */
final class OptionMenuClickListener4 implements View.OnClickListener {
	OptionMenuClickListener4(OptionListAdapter parent) {
	}

	public final void onClick(View view) {
	}
}
