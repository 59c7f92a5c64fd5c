/*
 * Carries a loaded DetailResult to the UI thread and writes its two strings into the text views
 * that WeShopDetailPageView gives for the owner's detailView.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopDetailPageView;

/** Shows the loaded description and specs in the detail's two tabs, on the UI thread. */
final class DetailResultRunnable implements Runnable {
	private DetailLoadRunnable owner;
	private DetailResult result;

	DetailResultRunnable(DetailLoadRunnable owner, DetailResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getDescriptionText(this.owner.detailView).setText(this.result.description);
		WeShopDetailPageView.getSpecsText(this.owner.detailView).setText(this.result.specs);
	}
}
