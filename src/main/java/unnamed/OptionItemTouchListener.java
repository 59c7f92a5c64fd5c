package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Marks an option row while it is touched; the touch goes on to its click. */
final class OptionItemTouchListener implements View.OnTouchListener {
	OptionItemTouchListener(OptionListAdapter adapter, int position) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		view.setBackgroundColor(event.getAction() == MotionEvent.ACTION_DOWN ? 0xFFE0E0E0 : 0);
		return false;
	}
}
