/*
 * Switches the detail page to tab 0 on any click, whichever view the listener is attached to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

public final class TabSelectClickListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;

	public TabSelectClickListener(WeShopDetailPageView detailView)
	{
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v)
	{
		detailView.setTab(0);
	}
}
