/*
 * When tapped, drops the around view's shared filter popup below the tapped view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopAroundView;

/** A tap on the filter's label shows its choices under it. */
public final class AroundFilterShowListener implements View.OnClickListener {

	/**
	 * The view argument is not stored, because the popup comes from a static accessor.
	 */
	public AroundFilterShowListener(WeShopAroundView view) {
	}

	@Override
	public final void onClick(View v) {
		WeShopAroundView.getFilterPopup().showAsDropDown(v);
	}
}
