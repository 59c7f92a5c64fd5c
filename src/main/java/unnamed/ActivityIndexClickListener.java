/*
 * Passes a click on a view to its owning BaseActivity as a selection of the index fixed at
 * construction, always with true as the second argument of selectIndex, so each clickable index
 * needs its own listener instance.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.BaseActivity;

/**
 * 
 * The index click listener for activity.
 * If there is event when user click the index,
 * the index value will be sent to the listener.
 *
 */
final public class ActivityIndexClickListener implements View.OnClickListener {

	/**
	 * The owner activity.
	 */
	private BaseActivity activity;
	
	/**
	 * The index to be monitored.
	 */
	private int index;
	
	/**
	 * The constructor.
	 * 
	 * @param main The owner activity.
	 * @param i The index to be monitored.
	 */
	public ActivityIndexClickListener(BaseActivity main, int i)
	{
		super();
		activity = main;
		// The index never changes after construction, so every click reports this same value.
		index = i;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		// Inform the owner of the change.
		activity.selectIndex(index, true);
	}
}
