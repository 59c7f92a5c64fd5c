/*
 * Drives playback from one button. While the player is playing, a click pauses it and shows the
 * play icon; otherwise a click starts it and shows the pause icon, so the icon always shows the
 * next action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.MediaPlayerActivity;
import cn.zhui.client666223.R;

public final class PlayPauseClickListener implements View.OnClickListener {

    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
        	MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.ic_media_play);
            MediaPlayerActivity.getPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.ic_media_pause);
            MediaPlayerActivity.getPlayer(activity).start();
        }
    }
}
