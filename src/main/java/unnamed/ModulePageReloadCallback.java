package unnamed;

import cn.zhui.client666223.view.ModulePageView;

/**
 * Makes the same loadPage call as ModulePageLoadCallback.
 */
public final class ModulePageReloadCallback implements LoadCallback {

	private ModulePageView modulePageView;

	public ModulePageReloadCallback(ModulePageView modulePageView) {
		this.modulePageView = modulePageView;
	}

	@Override
	public final void onLoad() {
		ModulePageView.loadPage(modulePageView);
	}
}
