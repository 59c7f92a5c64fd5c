/*
 * Runs on a worker thread. It waits on the main activity's latch, fetches the home configuration,
 * then posts either HomeShowRunnable or an error dialog to the main handler.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import cn.zhui.client666223.main;

/**
 * Loads the home configuration off the UI thread and hands it to the home screen; a failed load
 * shows the error dialog with a retry. On the first start it waits a while for the automatic
 * registration's login string, which reloads the content when it comes later.
 */
public final class HomeLoadRunnable implements Runnable {
	private final main activity;

	public HomeLoadRunnable(main activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			// The wait ends when the latch is released or after five seconds, whichever comes
			// first. The result of await is ignored, so the load goes ahead either way.
			main.getLatch().await(5, TimeUnit.SECONDS);
			final HomeConfig config = ApiClient.loadHome(this.activity);
			if (!config.status.success)
				throw new Exception(config.status.message);
			main.getHandler().post(new HomeShowRunnable(this.activity, config));
		} catch (Exception e) {
			e.printStackTrace();
			main.setLoading(this.activity, false);
			main.getHandler().post(new LoadErrorDialogRunnable(this.activity, e));
		}
	}
}
