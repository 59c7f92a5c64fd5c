/*
 * Shows loaded module page data in one of two views, and because it touches views it must run on
 * the UI thread. Non-empty HTML goes to the WebView; otherwise the native content view is filled
 * from the same page data.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.ModulePageView;

public final class ModulePageRefreshTask implements Runnable {

	private ModulePageView modulePageView;

	public ModulePageRefreshTask(ModulePageView modulePageView) {
		this.modulePageView = modulePageView;
	}

	@Override
	public final void run() {
		// html must be non-null, because equals is called on it.
		if (!ModulePageView.getPageData(modulePageView).html.equals("")) {
			ModulePageView.getContentView(modulePageView).setVisibility(View.GONE);
			ModulePageView.getWebView(modulePageView).setVisibility(View.VISIBLE);
			// Using the server URL as the base lets relative links and resources in the HTML
			// resolve against it. The loading flag stays set until
			// ModulePageWebViewClient.onPageFinished clears it.
			ModulePageView.getWebView(modulePageView).loadDataWithBaseURL(
					ApiConfig.getServerUrl(ModulePageView.getContext(modulePageView), ""),
					ModulePageView.getPageData(modulePageView).html, "text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(modulePageView).setVisibility(View.GONE);
			ModulePageView.getContentView(modulePageView).setVisibility(View.VISIBLE);
			// A color of 0 is read as no color and leaves the view's current background.
			if (ModulePageView.getPageData(modulePageView).backgroundColor != 0) {
				ModulePageView.getContentView(modulePageView).setBackgroundColor(
						ModulePageView.getPageData(modulePageView).backgroundColor);
			}
			// Null and empty both mean there is no background image; otherwise a separate task
			// fetches the image while the content loads.
			if ((ModulePageView.getPageData(modulePageView).backgroundImage != null)
					&& !ModulePageView.getPageData(modulePageView).backgroundImage.equals("")) {
				new BackgroundImageLoadTask(ModulePageView.getContext(modulePageView),
						ModulePageView.getContentView(modulePageView),
						ModulePageView.getPageData(modulePageView).backgroundImage).execute();
			}
			ModulePageView.getContentView(modulePageView).load(ModulePageView.getPageData(modulePageView),
					ModulePageView.getContext(modulePageView));
			ModulePageView.setLoading(modulePageView, false);
		}
		// Runs in both branches, after the views are switched.
		ModulePageView.refreshPage(modulePageView);
	}
}
