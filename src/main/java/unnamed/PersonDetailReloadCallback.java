/*
 * Adapts LoadCallback to the person detail page, so that each onLoad runs
 * PersonDetailPageView.load again for the held view.
 */
package unnamed;

import cn.zhui.client666223.view.PersonDetailPageView;

public final class PersonDetailReloadCallback implements LoadCallback {

	private PersonDetailPageView detailPageView;

	public PersonDetailReloadCallback(PersonDetailPageView personDetailPageView) {
		this.detailPageView = personDetailPageView;
	}

	@Override
	public final void onLoad() {
		// Passes the page's own context to load.
		PersonDetailPageView.load(detailPageView, PersonDetailPageView.getContext(detailPageView));
	}
}
