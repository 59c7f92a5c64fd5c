/*
 * Touch listener that never consumes an event; both constructor arguments are dropped, so every
 * row gets the same behaviour whatever its position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** The touch of an options row: left to the row, so that the tap goes on to its listener. */
final class OptionItemTouchListener implements View.OnTouchListener {
	OptionItemTouchListener(OptionListAdapter parent, int position) {
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// False for down, move and up alike, so the view's own click handling still runs.
		return false;
	}
}
