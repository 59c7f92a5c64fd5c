/*
 * Adapts RefreshCallback to the person detail page: onRefresh hands the last stored detail
 * response to applyContentInfo on the page's context.
 */
package unnamed;

import cn.zhui.client666223.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements RefreshCallback {

	private PersonDetailPageView detailPageView;

	public PersonDetailRefreshCallback(PersonDetailPageView personDetailPageView) {
		this.detailPageView = personDetailPageView;
	}

	@Override
	public final void onRefresh() {
		PersonDetailPageView.getContext(detailPageView).applyContentInfo(
				PersonDetailPageView.getResponse(detailPageView));
	}
}
