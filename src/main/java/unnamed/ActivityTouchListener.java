/*
 * Tells the owning BaseActivity through onUserTouch that the user touched the view, for every
 * touch event the view delivers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client666223.BaseActivity;

/**
 * 
 * The touch listener which monitor the user action.
 * If there is user action, the touch event will be informed.
 *
 */
final public class ActivityTouchListener implements View.OnTouchListener {
	
	/**
	 * The owner activity.
	 */
	private BaseActivity activity;
	
	/**
	 * The constructor.
	 * 
	 * @param main The owner activity.
	 */
	public ActivityTouchListener(BaseActivity main)
	{
		super();
		activity = main;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	public final boolean onTouch(View paramView, MotionEvent event) {
		// Inform the activty of user action.
		activity.onUserTouch();
		// Returning false leaves the event unconsumed, so the touched view still runs its own
		// click and scroll handling; this listener only observes.
		return false;
	}
}
