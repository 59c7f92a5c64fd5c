/*
 * Opens the detail's pictures in a new BaseActivity: the intent carries the picture data under
 * "Pictures" and, under "ActionItem", an ActionItem whose actionId is set to 200002.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public PicturesClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(WeShopDetailPageView.getActivity(this.detailView), BaseActivity.class);
		localIntent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.detailView).pictures);
		ActionItem localActionItem = new ActionItem();
		// Only actionId is set on this item; its type and parameter keep the values ActionItem's
		// constructor gives them.
		localActionItem.actionId = 200002;
		localIntent.putExtra("ActionItem", localActionItem);
		WeShopDetailPageView.getActivity(this.detailView).startActivity(localIntent);
	}
}
