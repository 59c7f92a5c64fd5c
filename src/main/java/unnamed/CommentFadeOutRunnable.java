/*
 * Runs on the UI thread after a confirmed delete. It fades the row when the row is on screen, and
 * ends in CommentRemoveAnimationListener's onAnimationEnd either way, so a visible row and an
 * off-screen row follow the same removal path.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentFadeOutRunnable implements Runnable {
	final CommentDeleteRunnable task;

	CommentFadeOutRunnable(CommentDeleteRunnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// A 500 ms fade from opaque to transparent.
		AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		localAlphaAnimation.setDuration(500L);
		// The listener is set before the animation starts, so its end callback fires once the fade
		// finishes.
		localAlphaAnimation.setAnimationListener(new CommentRemoveAnimationListener(this));
		// getChildAt counts visible rows only, so the adapter position is offset, e.g. position 12
		// minus first visible 10 gives child 2. A row scrolled off the screen is removed at once.
		View row = WeShopCommentListView
				.getListView(this.task.click.adapter.commentListView)
				.getChildAt(this.task.click.position - WeShopCommentListView
						.getListView(this.task.click.adapter.commentListView).getFirstVisiblePosition());
		if (row != null)
			row.startAnimation(localAlphaAnimation);
		else
			new CommentRemoveAnimationListener(this).onAnimationEnd(localAlphaAnimation);
	}
}
