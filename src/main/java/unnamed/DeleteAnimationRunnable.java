package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client666223.view.WeShopDetailPageView;

final class DeleteAnimationRunnable implements Runnable
{
	final DeleteRunnable parent;

	DeleteAnimationRunnable(DeleteRunnable deleteRunnable)
	{
		this.parent = deleteRunnable;
	}

	@Override
	public final void run()
	{
		// Fades the row from opaque to transparent over 500 ms. The listener removes the item when
		// the fade ends.
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(500);
		animation.setAnimationListener(new DeleteAnimationListener(this));
		// Children are only the visible rows, so position is offset by the first visible one. For
		// example, position 7 with first visible 5 is child 2. A row no longer in the list is
		// removed at once.
		View view = WeShopDetailPageView.getReplyListView(parent.clickListener.adapter.detailView).getChildAt(parent.clickListener.position
							- WeShopDetailPageView.getReplyListView(parent.clickListener.adapter.detailView).getFirstVisiblePosition());
		if (view != null)
			view.startAnimation(animation);
		else
			new DeleteAnimationListener(this).onAnimationEnd(animation);
	}
}
