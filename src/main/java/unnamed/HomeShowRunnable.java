/*
 * Carries a HomeConfig that HomeLoadRunnable posts to the main handler, and passes it to the main
 * activity for display on the UI thread.
 */
package unnamed;

import cn.zhui.client666223.main;

/** Shows the loaded home configuration on the UI thread. */
final class HomeShowRunnable implements Runnable {
	private final main activity;
	private final HomeConfig config;

	HomeShowRunnable(main activity, HomeConfig config) {
		this.activity = activity;
		this.config = config;
	}

	public final void run() {
		main.showContent(this.activity, this.config);
	}
}
