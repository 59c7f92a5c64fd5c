/*
 * Posted to the UI thread when the server refuses a reply deletion, and shows the server's message
 * on the detail page.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopDetailPageView;

final class DeleteResultRunnable implements Runnable
{
	private ActionResponse result;
	private DeleteRunnable parent;

	DeleteResultRunnable(DeleteRunnable parent, ActionResponse result)
	{
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run()
	{
		WeShopDetailPageView.showMessage(parent.clickListener.adapter.detailView, WeShopDetailPageView.getActivity(parent.clickListener.adapter.detailView), result.message);
	}
}
