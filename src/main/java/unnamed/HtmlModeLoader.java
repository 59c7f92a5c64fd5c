/*
 * Runs on a worker thread for HtmlModeActivity. It fetches the configuration, stores it on the
 * activity, waits for the advert when there is one, and posts each UI step to the activity's
 * handler. Every path posts either a DialogRunnable or the setup task, except an interrupted wait,
 * which posts nothing.
 */
package unnamed;

import cn.zhui.client666223.HtmlModeActivity;
import cn.zhui.client666223.R;

/**
 * Loads an HTML mode page's configuration off the UI thread, shows its advert where it has one,
 * then sets the page up. A failed load says why and shows no page.
 */
public final class HtmlModeLoader implements Runnable {
	final HtmlModeActivity activity;

	public HtmlModeLoader(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public void run() {
		WebAppConfig config;
		try {
			config = ApiClient.loadHtmlMode(activity, activity.item);
		} catch (Exception e) {
			ApiClient.logError("AppDebug", "html mode config", e);
			activity.handler.post(new DialogRunnable(null, activity, activity.getString(R.string.action_unknown)));
			return;
		}
		// An empty home address counts as a failure even when the status is success. The message
		// falls back to the generic text when the server gave none.
		if (!config.status.success || config.homeUrl.length() == 0) {
			activity.handler.post(new DialogRunnable(null, activity, config.status.message.length() > 0
					? config.status.message : activity.getString(R.string.action_unknown)));
			return;
		}
		activity.config = config;
		activity.settings = config;
		activity.adConfig = config.advert;
		try {
			if (config.advert != null && config.advert.imageUrl.length() > 0) {
				new IconLoadTask(activity, activity, HtmlModeActivity.getAdView(activity), config.advert.actions)
						.execute(new String[] { config.advert.imageUrl });
				// Blocks, with no timeout, until the activity's latch is released, so isAdShown is
				// read only after that.
				HtmlModeActivity.getLatch().await();
			}
		} catch (InterruptedException e) {
			return;
		}
		if (HtmlModeActivity.isAdShown(activity)) {
			activity.handler.post(new AdvertShowRunnable(activity));
			activity.handler.postDelayed(HtmlModeActivity.getHideAdTask(activity), config.advert.displayMillis);
		}
		activity.handler.post(new HtmlModeSetupTask(this));
	}
}
