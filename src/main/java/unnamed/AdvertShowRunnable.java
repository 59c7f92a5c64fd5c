/*
 * When run, for example after being posted to a view, this makes the HTML mode activity's advert
 * view visible, reaching that view through the activity's static accessor.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.HtmlModeActivity;

/** Shows the HTML mode page's advert over the page. */
final class AdvertShowRunnable implements Runnable {
	private final HtmlModeActivity activity;

	AdvertShowRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public void run() {
		HtmlModeActivity.getAdView(activity).setVisibility(View.VISIBLE);
	}
}
