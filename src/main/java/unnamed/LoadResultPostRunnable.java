/*
 * Carries an unsuccessful module page response from ModulePageLoadTask's worker thread to the
 * page's handler, where showResponse displays it with the page's context.
 */
package unnamed;

import cn.zhui.client666223.view.ModulePageView;

final class LoadResultPostRunnable implements Runnable {

	private ModulePageLoadTask loadTask;
	private ActionResponse loadResult;

	LoadResultPostRunnable(ModulePageLoadTask loadTask, ActionResponse loadResult) {
		this.loadTask = loadTask;
		this.loadResult = loadResult;
	}

	@Override
	public final void run() {
		loadTask.modulePageView.showResponse(ModulePageView.getContext(loadTask.modulePageView),
				this.loadResult);
	}
}
