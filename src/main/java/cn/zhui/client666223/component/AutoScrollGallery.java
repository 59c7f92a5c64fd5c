/*
 * Each step request stores its direction in a field and posts this gallery to its own message
 * queue. run then applies the step on the UI thread, whichever thread asked.
 */
package cn.zhui.client666223.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A gallery that can be stepped to its next or previous picture from any thread. */
public class AutoScrollGallery extends Gallery implements Runnable {
	private int step;

	public AutoScrollGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollToNext() {
		step(1);
	}

	public void scrollToPrevious() {
		step(-1);
	}

	private void step(int step) {
		this.step = step;
		post(this);
	}

	/** The step, on the UI thread, within the pictures. */
	public void run() {
		// Clamps the target to 0..count-1. With 5 pictures at position 4, a step of +1 gives
		// min(4, 5) = 4. An empty gallery gives max(0, -1) = 0.
		setSelection(Math.max(0, Math.min(getCount() - 1, getSelectedItemPosition() + step)));
	}
}
