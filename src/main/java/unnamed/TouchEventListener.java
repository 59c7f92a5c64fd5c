/*
 * Callback interface that receives each MotionEvent of a page's touches.
 */
package unnamed;

import android.view.MotionEvent;

/** Told of each touch on a page before the page's views take it. */
public interface TouchEventListener {
	void onTouchEvent(MotionEvent event);
}
