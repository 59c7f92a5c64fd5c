/*
 * Runs on a worker thread: it stores the loaded detail on the view, then posts the next step to
 * the view's handler. A success posts WeiboDetailListUpdater. A failed status, like a thrown
 * exception, first dismisses the progress dialog and then posts WeiboDetailResultRunnable or
 * ErrorDialogRunnable.
 */
package unnamed;

import cn.zhui.client666223.view.WeiboDetailPageView;

/**
 * Loads the first page of a micro-blog entry's list: the entries join the list, a failed answer
 * is offered with its actions, and a failed request shows the error with retry and exit.
 */
public final class WeiboDetailWorker implements Runnable {
	final WeiboDetailPageView view;

	public WeiboDetailWorker(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// The load task is fetched before the request so that the success runnable and the
		// failed-status runnable both get the same task.
		WeiboDetailLoadTask task = WeiboDetailPageView.getLoadTask(this.view);
		try {
			WeiboDetailPageView.setDetail(this.view, ApiClient.loadWeiboDetail(WeiboDetailPageView.getActivity(this.view),
					WeiboDetailPageView.getWeiboId(this.view), WeiboDetailPageView.getCommentPage(this.view), false));
			if (WeiboDetailPageView.getDetail(this.view).status.success) {
				WeiboDetailPageView.getHandler(this.view).post(new WeiboDetailListUpdater(task));
			} else {
				WeiboDetailPageView.getProgressDialog(this.view).dismiss();
				WeiboDetailPageView.getHandler(this.view).post(
						new WeiboDetailResultRunnable(task, WeiboDetailPageView.getDetail(this.view).status));
			}
		} catch (Exception e) {
			WeiboDetailPageView.getProgressDialog(this.view).dismiss();
			WeiboDetailPageView.getHandler(this.view).post(new ErrorDialogRunnable(this, e));
		}
	}
}
