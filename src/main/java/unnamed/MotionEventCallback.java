/*
 * Declares a single callback that receives each MotionEvent and returns nothing.
 */
package unnamed;

import android.view.MotionEvent;

/** Told of each touch on a page before the page's views take it. */
public interface MotionEventCallback {
	void onMotionEvent(MotionEvent event);
}
