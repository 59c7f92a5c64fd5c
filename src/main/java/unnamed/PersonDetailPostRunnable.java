/*
 * Carries an unsuccessful person detail response from PersonDetailLoadTask's worker thread to the
 * page's handler, where showResponse displays it with the page's context.
 */
package unnamed;

import cn.zhui.client666223.view.PersonDetailPageView;

final class PersonDetailPostRunnable implements Runnable {

	private PersonDetailLoadTask loadTask;
	private ActionResponse loadResult;

	PersonDetailPostRunnable(PersonDetailLoadTask loadTask, ActionResponse loadresult) {
		this.loadTask = loadTask;
		this.loadResult = loadresult;
	}

	@Override
	public final void run() {
		this.loadTask.detailPageView.showResponse(
				PersonDetailPageView.getContext(loadTask.detailPageView), this.loadResult);
	}
}
