/*
 * Loads a person detail page off the UI thread, using the ids held in the page's person data, and
 * then routes the outcome. A failed response or an exception is posted to the page's handler. A
 * success updates the title and closes the progress dialog.
 */
package unnamed;

import cn.zhui.client666223.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
	final PersonDetailPageView detailPageView;

	public PersonDetailLoadTask(PersonDetailPageView detailPageView) {
		this.detailPageView = detailPageView;
	}

	@Override
	public final void run() {
		// A run does nothing while the loading flag is set.
		if (!PersonDetailPageView.isLoading(detailPageView)) {
			PersonDetailPageView.setLoading(detailPageView, true);
			ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				// The same person data object supplies zid, actionId and actionParam, and it is
				// also passed whole.
				PersonDetailPageView.setResponse(detailPageView, ApiClient.loadDetailPage(
						PersonDetailPageView.getContext(detailPageView),
						PersonDetailPageView.getPersonData(detailPageView).zid,
						PersonDetailPageView.getPersonData(detailPageView).actionId, "",
						PersonDetailPageView.getPersonData(detailPageView).actionParam, 1, 0, "", "", 200,
						PersonDetailPageView.getPersonData(detailPageView), true));
				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
				// A failed response leaves the loading flag set here, while the success branch
				// clears it.
				if (!PersonDetailPageView.getResponse(detailPageView).response.success) {
					PersonDetailPageView.getHandler(detailPageView).post(
							new PersonDetailPostRunnable(this, PersonDetailPageView.getResponse(detailPageView).response));
				} else {
					PersonDetailPageView.showTitle(detailPageView,
							PersonDetailPageView.getContext(detailPageView),
							PersonDetailPageView.getResponse(detailPageView).title);
					PersonDetailPageView.setLoading(detailPageView, false);
					PersonDetailPageView.getProgressDialog(detailPageView).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The flag is cleared so that the guard above does not skip the retry listener's
				// new thread.
				PersonDetailPageView.setLoading(detailPageView, false);
				PersonDetailPageView.getProgressDialog(detailPageView).dismiss();

				PersonDetailPageView.getHandler(detailPageView).post(
						new PersonDetailErrorRunnable(this, e));
			}
		}
	}
}
