/*
 * Adapts the LoadCallback interface to the module page, so that onLoad runs
 * ModulePageView.loadPage for the held view.
 */
package unnamed;

import cn.zhui.client666223.view.ModulePageView;

public final class ModulePageLoadCallback implements LoadCallback {
	private ModulePageView modulePageView;

	public ModulePageLoadCallback(ModulePageView modulePageView) {
		this.modulePageView = modulePageView;
	}

	@Override
	public final void onLoad() {
		ModulePageView.loadPage(modulePageView);
	}
}
