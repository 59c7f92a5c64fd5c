/*
 * Finishes the owning MediaPlayerActivity when the view this listener is attached to is clicked,
 * which closes the player screen; the activity is the only state it keeps.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.MediaPlayerActivity;

/**
 * 
 * The close click listener for media play window.
 *
 */
final public class MediaCloseClickListener implements View.OnClickListener {

	/**
	 * The constructor.
	 * 
	 * @param activity The owner activity.
	 */
	public MediaCloseClickListener(MediaPlayerActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	/**
	 * The handler to finish the playing when user click.
	 */
	public final void onClick(View view) {
		activity.finish();
	}
	
	private MediaPlayerActivity activity;
}
