/*
 * On each touch on the detail page, it reports user activity to the activity and then decides from
 * the gallery's position whether the activity's sliding layout may react to touches.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client666223.view.WeShopDetailPageView;

public final class DetailTouchListener implements TouchEventListener {
	private WeShopDetailPageView detailView;

	public DetailTouchListener(WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void onTouchEvent(MotionEvent paramMotionEvent) {
		WeShopDetailPageView.getActivity(this.detailView).onUserTouch();
		// while the gallery is past its first picture the sliding layout must not take the swipe
		if ((WeShopDetailPageView.hasGallery(this.detailView)) && (WeShopDetailPageView.getGallery(this.detailView).getSelectedItemPosition() != 0)) {
			WeShopDetailPageView.getActivity(this.detailView).slidingLayout.setTouchable(false);
			return;
		}
		// When there is no gallery, or the gallery is on position 0, the sliding layout takes
		// touches again; position 2, for example, keeps it off.
		WeShopDetailPageView.getActivity(this.detailView).slidingLayout.setTouchable(true);
	}
}
