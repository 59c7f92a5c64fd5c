package unnamed;

import cn.zhui.client666223.main;

/**
 * Loads the home configuration off the UI thread, once a login string is there, and hands it to
 * the home screen; a failed load shows the error dialog with a retry.
 */
public final class HomeLoadRunnable implements Runnable {
	private final main activity;

	public HomeLoadRunnable(main activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			main.getLatch().await();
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
