/*
 * Finishes deleting a reply once its fade-out ends. It removes the reply from the adapter's list
 * and refreshes the reply list. When no replies remain, it swaps the list for the empty layout
 * with a no-reply message. The adapter and page are reached through the runnable chain that
 * started the delete.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopDetailPageView;

final class DeleteAnimationListener implements Animation.AnimationListener
{
	private DeleteAnimationRunnable parent;

	DeleteAnimationListener(DeleteAnimationRunnable deleteAnimationRunnable)
	{
		this.parent = deleteAnimationRunnable;
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		// Removes by object rather than by position, so the entry goes even if rows moved since
		// the click.
		this.parent.parent.clickListener.adapter.items.remove(this.parent.parent.clickListener.item);
		WeShopDetailPageView.getReplyAdapter(this.parent.parent.clickListener.adapter.detailView).notifyDataSetChanged();
		if (this.parent.parent.clickListener.adapter.items.size() <= 0)
		{
			WeShopDetailPageView.getReplyListView(this.parent.parent.clickListener.adapter.detailView)
					.setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyLayout(this.parent.parent.clickListener.adapter.detailView)
					.setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyText(this.parent.parent.clickListener.adapter.detailView)
					.setText(R.string.no_reply);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}
}
