/*
 * Adapts RefreshCallback to the module page: each onRefresh calls ModulePageView.refreshPage on
 * the held view.
 */
package unnamed;

import cn.zhui.client666223.view.ModulePageView;

public final class ModulePageRefreshCallback implements RefreshCallback {

	private ModulePageView modulePageView;

	public ModulePageRefreshCallback(ModulePageView modulePageView) {
		this.modulePageView = modulePageView;
	}

	@Override
	public final void onRefresh() {
		ModulePageView.refreshPage(modulePageView);
	}
}
