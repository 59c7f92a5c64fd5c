/*
 * Fetches a module page off the UI thread and routes the outcome. A failed response or an
 * exception is posted back to the page's handler, and a success shows the content directly.
 */
package unnamed;

import cn.zhui.client666223.view.ModulePageView;

public final class ModulePageLoadTask implements Runnable {
	final ModulePageView modulePageView;

	public ModulePageLoadTask(ModulePageView modulePageView) {
		this.modulePageView = modulePageView;
	}

	@Override
	public final void run() {
		try {
			// While the loading flag is set, a run does nothing. The success and failed-response
			// paths leave the flag set; ModulePageRefreshTask or
			// ModulePageWebViewClient.onPageFinished clears it.
			if (!ModulePageView.isLoading(modulePageView)) {
				ModulePageView.setLoading(modulePageView, true);
				ModulePageView.setResponse(modulePageView, ApiClient.requestModulePage(ModulePageView.getContext(modulePageView),
						ModulePageView.getPageId(modulePageView), ModulePageView.getPageType(modulePageView)));
				if (!ModulePageView.getPageData(modulePageView).response.success) {
					ModulePageView.getHandler(modulePageView).post(new LoadResultPostRunnable(this, ModulePageView.getPageData(modulePageView).response));
				} else {
					ModulePageView.showContent(modulePageView);
					ModulePageView.getProgressDialog(modulePageView).dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The flag is cleared here so that the guard above does not skip the retry's new run.
			ModulePageView.setLoading(modulePageView, false);
			ModulePageView.getProgressDialog(modulePageView).dismiss();

			ModulePageView.getHandler(modulePageView).post(new LoadErrorRunnable(this, e));
		}
	}
}
