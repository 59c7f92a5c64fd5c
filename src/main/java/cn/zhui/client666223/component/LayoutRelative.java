/*
 * Passes a touchable flag up to its parents. While the flag is false, every intercept pass asks
 * the parent chain not to intercept, so the gesture stays with this layout and its children.
 */
package cn.zhui.client666223.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/** The container that BaseActivity hands to a loader for the page's view. */
public class LayoutRelative extends RelativeLayout {
	private boolean touchable = true;

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** While not touchable, the views around the page leave its swipes to the page's own views. */
	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The request is repeated on every pass because a parent clears it when a new gesture
		// begins.
		if (!touchable && getParent() != null)
			getParent().requestDisallowInterceptTouchEvent(true);
		// The layout itself still intercepts exactly as a plain RelativeLayout would.
		return super.onInterceptTouchEvent(event);
	}
}
