/*
 * A click listener that ignores its adapter argument and every click, so a row given it stays
 * clickable but does nothing.
 */
package unnamed;

import android.view.View;

/** The options entries of types 1, 4 and 6, which OptionListActivity does not list: a tap does nothing. */
final class NoopOptionClickListener implements View.OnClickListener {
	NoopOptionClickListener(OptionListAdapter parent) {
	}

	public final void onClick(View v) {
	}
}
