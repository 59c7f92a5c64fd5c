/*
 * StartupRunnable runs on this same thread after the load, whether or not the load succeeded. A
 * failure is logged and setConfig is never called.
 */
package unnamed;

import cn.zhui.client666223.PhoneGap;

/**
 * Loads the web app's configuration off the UI thread, then runs the start (advert, then page).
 * A failed load leaves no configuration: the start then shows no advert and tells why.
 */
public final class WebAppLoadRunnable implements Runnable {
	private final PhoneGap phoneGap;

	public WebAppLoadRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	public void run() {
		try {
			PhoneGap.setConfig(phoneGap, ApiClient.loadWebApp(phoneGap));
		} catch (Exception e) {
			ApiClient.logError("AppDebug", "web app config", e);
		}
		new StartupRunnable(phoneGap).run();
	}
}
