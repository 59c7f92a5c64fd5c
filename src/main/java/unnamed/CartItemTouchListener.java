/*
 * Records in the adapter which row's count field was last touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A touch on a goods row's count marks that row as the one being edited. */
final class CartItemTouchListener implements View.OnTouchListener {
	private OrderCartAdapter adapter;
	private int position;

	CartItemTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// Only the finger-up event sets the position. Returning false lets the count field still
		// handle the touch itself.
		if (event.getAction() == MotionEvent.ACTION_UP)
			this.adapter.selectedPosition = this.position;
		return false;
	}
}
