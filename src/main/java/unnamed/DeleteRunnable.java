/*
 * Asks the server, off the UI thread, to delete the clicked reply. It then posts either the
 * failure message or the row's fade-out to the page's UI handler, because views are touched only
 * on that thread.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopDetailPageView;

final class DeleteRunnable implements Runnable
{
	DeleteRunnable(ReplyDeleteClickListener replyDeleteClickListener)
	{
		this.clickListener = replyDeleteClickListener;
	}

	final ReplyDeleteClickListener clickListener;

	@Override
	public final void run()
	{
		try
		{
			ActionResponse result = ApiClient.deleteReply(
					WeShopDetailPageView.getActivity(this.clickListener.adapter.detailView),
					this.clickListener.item.replyId);
			if (!result.success)
			{
				WeShopDetailPageView.getUiHandler(clickListener.adapter.detailView).post(
						new DeleteResultRunnable(this, result));
			}
			else
			{
				WeShopDetailPageView.getUiHandler(clickListener.adapter.detailView).post(
						new DeleteAnimationRunnable(this));
			}
		}
		catch (Exception e)
		{
			// An exception is only logged; no message is shown and the row stays.
			e.printStackTrace();
		}
	}
}
