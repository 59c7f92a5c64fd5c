/*
 * Finishes removing a comment once its fade-out animation ends: the item is taken out of the list
 * view's comment list and the adapter redraws.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client666223.view.WeShopCommentListView;

final class CommentRemoveAnimationListener implements Animation.AnimationListener {
	private CommentFadeOutRunnable task;

	CommentRemoveAnimationListener(CommentFadeOutRunnable task) {
		this.task = task;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removal waits for the end callback so the row keeps its content while it fades; remove
		// by object drops only the first equal element and changes nothing if the item is absent.
		WeShopCommentListView.getComments(this.task.task.click.adapter.commentListView).remove(this.task.task.click.item);
		WeShopCommentListView.getCommentAdapter(this.task.task.click.adapter.commentListView).notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
