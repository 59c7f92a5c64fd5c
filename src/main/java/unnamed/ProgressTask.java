/*
 * Runs on the scheduler's thread and only posts a progress updater to the media activity's
 * handler, which then touches the views.
 */
package unnamed;

import cn.zhui.client666223.MediaPlayerActivity;

final class ProgressTask implements Runnable {
    
    final PreparedListener listener;

    ProgressTask(PreparedListener listener) {
        this.listener = listener;
    }

	@Override
	public final void run() {
        MediaPlayerActivity.getHandler(listener.activity).post(new ProgressUpdater(this));
	}
}
