/*
 * Binds each ReplyItem in the list it is given to a comment row, keeping a view holder in the
 * row's tag so recycled rows skip the lookups. The adapter keeps that list itself rather than a
 * copy, so a caller that adds or removes items and then calls notifyDataSetChanged changes what is
 * shown. The owning list view's action item chooses the row layout: actionId 222 shows a tappable
 * likes counter, and any other value shows the reply icon instead. Each bind also hooks the row's
 * controls to listeners that act on that item and position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.LayoutImageView;
import cn.zhui.client666223.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends LoadMoreListAdapter {
	/**
	 * Owning list view; its action item picks the row layout, and the click listeners built here
	 * reach its input, dialog and handler through it.
	 */
	final WeShopCommentListView commentListView;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * The caller's list itself; getCount, getItem and the click listeners all read it, so it must
	 * only change alongside a notifyDataSetChanged.
	 */
	ArrayList items;
	/**
	 * Avatar edge in pixels: 40 dp converted for this activity's display, used both to request a
	 * sized image URL and as the loader's target size.
	 */
	private int iconSize;

	public CommentAdapter(WeShopCommentListView paramWeShopCommentListView,
			BaseActivity paramBaseActivity, LoadMoreCallback paramCallback,
			ArrayList paramArrayList) {
		super(paramBaseActivity, paramCallback, paramArrayList);
		this.commentListView = paramWeShopCommentListView;
		this.activity = paramBaseActivity;
		this.inflater = LayoutInflater.from(paramBaseActivity);
		this.items = paramArrayList;
		this.iconSize = ImageUtils.dpToPx(paramBaseActivity, 40.0F);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		// The position doubles as the id, so an item's id changes when items before it are
		// inserted or removed.
		return paramInt;
	}

	@Override
	public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		ReplyItem localReplyItem = (ReplyItem) this.items.get(paramInt);
		if ((localReplyItem != null) && (localReplyItem.avatarUrl != null)) {
			WeShopCommentViewHolder localWeShopCommentViewHolder;
			// A recycled view without a tag is treated as new, so every row built here gets its
			// holder set as the tag before it can be reused.
			if ((paramView == null) || (paramView.getTag() == null)) {
				paramView = this.inflater.inflate(R.layout.weshop_comment_item, null);
				localWeShopCommentViewHolder = new WeShopCommentViewHolder(
					this.commentListView);
				localWeShopCommentViewHolder.avatarView = ((ImageView) paramView
						.findViewById(R.id.commentAvatar));
				localWeShopCommentViewHolder.nameText = ((TextView) paramView
						.findViewById(R.id.menuItemLabel));
				localWeShopCommentViewHolder.picView = ((ImageView) paramView
						.findViewById(R.id.commentBadge));
				localWeShopCommentViewHolder.timeText = ((TextView) paramView
						.findViewById(R.id.commentTime));
				localWeShopCommentViewHolder.contentText = ((TextView) paramView
						.findViewById(R.id.commentContent));
				localWeShopCommentViewHolder.imageView = ((ImageView) paramView
						.findViewById(R.id.smallIcon));
				localWeShopCommentViewHolder.deleteText = ((TextView) paramView
						.findViewById(R.id.commentDelete));
				localWeShopCommentViewHolder.picListView = ((LayoutImageView) paramView
						.findViewById(R.id.commentPictures));
				localWeShopCommentViewHolder.replyText = ((TextView) paramView
						.findViewById(R.id.commentReplyText));
				localWeShopCommentViewHolder.replyLayout = ((LinearLayout) paramView
						.findViewById(R.id.commentReplyLayout));
				paramView.setTag(localWeShopCommentViewHolder);
			} else {
				localWeShopCommentViewHolder = ((WeShopCommentViewHolder) paramView
						.getTag());
			}
			// Approvable mode: the likes block replaces the reply icon, and its label is the
			// comment_likes string, a space and replyCount, so a count of 3 ends in " 3".
			if (WeShopCommentListView.getActionItem(this.commentListView).actionId == 222) {
				localWeShopCommentViewHolder.replyLayout.setVisibility(View.VISIBLE);
				localWeShopCommentViewHolder.imageView.setVisibility(View.GONE);
				localWeShopCommentViewHolder.replyText.setText(this.activity
						.getResources().getString(R.string.comment_likes)
						+ " "
						+ localReplyItem.replyCount);
			} else {
				// Both branches set both views because a recycled row may still carry the other
				// mode's visibility.
				localWeShopCommentViewHolder.imageView.setVisibility(View.VISIBLE);
				localWeShopCommentViewHolder.replyLayout.setVisibility(View.GONE);
			}
			// A null or empty image list hides the picture strip; otherwise the whole list goes to
			// LayoutImageView.
			if ((localReplyItem.images != null)
					&& (localReplyItem.images.size() > 0)) {
				localWeShopCommentViewHolder.picListView.setVisibility(View.VISIBLE);
				localWeShopCommentViewHolder.picListView.setImageResource(
					this.activity, localReplyItem.images);
			} else {
				localWeShopCommentViewHolder.picListView.setVisibility(View.GONE);
			}
			// avatarUrl is null-checked above. userName, time and content must be non-null, or
			// equals throws.
			if (!localReplyItem.avatarUrl.equals("")) {
				// A non-empty avatarUrl is turned into an image URL sized iconSize by iconSize and
				// loaded into the avatar, with the activity's defaultImage passed in as well.
				localWeShopCommentViewHolder.avatarView.setVisibility(View.VISIBLE);
				this.activity.imageLoader.loadImage(
					this.activity,
					ApiClient.getImageUrl(this.activity,
							localReplyItem.avatarUrl, this.iconSize, this.iconSize),
							localWeShopCommentViewHolder.avatarView,
							this.activity.defaultImage, this.iconSize,
							this.iconSize, null, 0);
			} else {
				localWeShopCommentViewHolder.avatarView.setVisibility(View.GONE);
			}
			// Name, time and content each hide their view on an empty string and otherwise show
			// the text as is.
			if (!localReplyItem.userName.equals("")) {
				localWeShopCommentViewHolder.nameText.setVisibility(View.VISIBLE);
				localWeShopCommentViewHolder.nameText
						.setText(localReplyItem.userName);
			} else {
				localWeShopCommentViewHolder.nameText.setVisibility(View.GONE);
			}
			// badgeType 0 hides the icon, 1 picks one drawable, and any other value picks the
			// other.
			if (localReplyItem.badgeType != 0) {
                localWeShopCommentViewHolder.picView.setVisibility(View.VISIBLE);
                if (localReplyItem.badgeType == 1)
                    localWeShopCommentViewHolder.picView.setImageResource(R.drawable.badge_seller);
                else
                    localWeShopCommentViewHolder.picView.setImageResource(R.drawable.badge_reseller);
            } else {
                localWeShopCommentViewHolder.picView.setVisibility(View.GONE);
            }
			if (!localReplyItem.time.equals("")) {
				localWeShopCommentViewHolder.timeText.setVisibility(View.VISIBLE);
				localWeShopCommentViewHolder.timeText
						.setText(localReplyItem.time);
			} else {
				localWeShopCommentViewHolder.timeText.setVisibility(View.GONE);
			}
			if (!localReplyItem.content.equals("")) {
				localWeShopCommentViewHolder.contentText.setVisibility(View.VISIBLE);
				localWeShopCommentViewHolder.contentText
						.setText(localReplyItem.content);
			} else {
				localWeShopCommentViewHolder.contentText.setVisibility(View.GONE);
			}
			// deleteText is shown, and wired to delete this comment, only when deletable is set.
			if (localReplyItem.deletable) {
                localWeShopCommentViewHolder.deleteText.setVisibility(View.VISIBLE);
                localWeShopCommentViewHolder.deleteText.setOnClickListener(new CommentRemoveClickListener(this, localReplyItem, paramInt));
            } else {
                localWeShopCommentViewHolder.deleteText.setVisibility(View.GONE);
            }
			// Listeners are rebuilt on every bind so they hold this row's current item and
			// position, not those of the item the recycled view showed before.
			localWeShopCommentViewHolder.imageView
					.setOnClickListener(new CommentAtClickListener(this,
							localReplyItem, paramInt));
			// The approval listener also gets the holder, so a later success can rewrite replyText
			// in this same row.
			localWeShopCommentViewHolder.replyLayout
					.setOnClickListener(new CommentApprovalClickListener(this,
							localReplyItem, localWeShopCommentViewHolder));
			// Whether an avatar tap opens anything is decided in CommentProfileClickListener.
			localWeShopCommentViewHolder.avatarView
					.setOnClickListener(new CommentProfileClickListener(this,
							localReplyItem));
		}
		return paramView;
	}
}
