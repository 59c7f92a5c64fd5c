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
	 * @param activity The owner activity.
	 */
	public ActivityTouchListener(BaseActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		// Inform the activty of user action.
		activity.onUserTouch();
		return false;
	}
}
