/*
 * Refreshes the media time label and progress bar from the player's position, but only while the
 * player is playing.
 */
package unnamed;

import cn.zhui.client666223.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
    
    private ProgressTask timer;
    
    ProgressUpdater(ProgressTask timer) {
        this.timer = timer;
    }
    
    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(timer.listener.activity).isPlaying()) {
            float currentPosition = MediaPlayerActivity.getPlayer(timer.listener.activity).getCurrentPosition();
            int totalDuration = MediaPlayerActivity.getPlayer(timer.listener.activity).getDuration();
            MediaPlayerActivity.getTimeText(timer.listener.activity).setText(MediaPlayerActivity.formatTime((int) currentPosition) + " / " + MediaPlayerActivity.formatTime(totalDuration));
            // The position is a float so the ratio is not cut off by integer division: 30000 of
            // 120000 milliseconds on a bar whose max is 100 gives 0.25 * 100 = 25.
            MediaPlayerActivity.getProgressBar(timer.listener.activity).setProgress((int) ((currentPosition / totalDuration) * MediaPlayerActivity.getProgressBar(timer.listener.activity).getMax()));
        }
    }
}
