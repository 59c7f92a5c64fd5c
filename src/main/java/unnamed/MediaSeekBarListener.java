/*
 * Turns user drags of the media seek bar into seeks on the activity's player, scaling the bar
 * position to the track duration.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client666223.MediaPlayerActivity;

/**
 * 
 * The listener for media play's seek bar.
 *
 */
final public class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	
	/**
	 * The constructor.
	 * 
	 * @param activity The owner activity.
	 */
	public MediaSeekBarListener(MediaPlayerActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	public final void onProgressChanged(SeekBar seekBar, int newPosition, boolean fromUser)
	{
		// Changes with fromUser false, such as setProgress calls from code, are ignored. Example:
		// position 50 of max 100 on a 200000 ms track seeks to 100000 ms.
		if (fromUser) {
			//取得当前的新位置  
			MediaPlayerActivity.getPlayer(activity).seekTo((int)(
					newPosition*1.0/seekBar.getMax()*MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekBar.setProgress(newPosition);
		}
		
	}
	
	public final void onStartTrackingTouch(SeekBar seekBar)
	{
		
	}
	
	public final void onStopTrackingTouch(SeekBar seekBar)
	{
		
	}
	
	/**
	 * The activity.
	 */
	private MediaPlayerActivity activity;
}
