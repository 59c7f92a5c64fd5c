/*
 * Once the media player is prepared, hides the loading view, shows the time text and sets the
 * title. It then starts playback and schedules a progress task on the activity's scheduler every
 * second, starting after a one-second delay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client666223.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    
    final MediaPlayerActivity activity;

    public PreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onPrepared(MediaPlayer mp) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleText(activity).setText("film");
        mp.start();
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
	}
}
