/*
 * Builds rows for the detail page's reply list. Each row shows a reply's avatar, name, badge,
 * time, text and images, and hides each part that is empty. Delete, reply and avatar taps go to
 * listeners bound to that reply. Rows are recycled through a holder stored as the view's tag. The
 * items list is package-visible, and the delete chain removes entries from it directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.component.LayoutImageView;
import cn.zhui.client666223.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 商品回复列表适配器<br>
 */
public final class ReplyAdapter extends BaseAdapter
{
	final WeShopDetailPageView detailView;
	
	ArrayList items;

	private LayoutInflater inflater;

	/**
	 * Avatar width and height, computed once in the constructor from 40 dp through
	 * ImageUtils.dpToPx. The same size is used for the image URL and the loader.
	 */
	private int iconSize;

	public ReplyAdapter(WeShopDetailPageView detailView, ArrayList replyItems)
	{
		this.detailView = detailView;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
		this.items = replyItems;
		this.iconSize = ImageUtils.dpToPx(WeShopDetailPageView.getActivity(detailView), 40.0F);
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ReplyViewHolder holder;
		ReplyItem item = (ReplyItem) items.get(position);
		// A null entry skips all binding and returns convertView as given.
		if (item != null)
		{
			// A fresh row is inflated and its views are looked up once into a holder. A recycled
			// row takes that holder back from its tag.
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.activity_reply_item, null);
				holder = new ReplyViewHolder(this);
				holder.avatar = (ImageView) convertView.findViewById(R.id.avatar_icon);
				holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
				holder.badgeIcon = (ImageView) convertView.findViewById(R.id.badge_icon);
				holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
				holder.contentText = (TextView) convertView.findViewById(R.id.content_text);
				holder.replyButton = (ImageView) convertView.findViewById(R.id.reply_button);
				holder.deleteButton = (TextView) convertView.findViewById(R.id.delete_button);
				holder.imageLayout = (LayoutImageView) convertView.findViewById(R.id.image_layout);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ReplyViewHolder) convertView.getTag();
			}
			// A null or empty image list hides the image layout, so a recycled row never shows the
			// previous reply's images.
			if (item.images == null || item.images.size() <= 0)
			{
				holder.imageLayout.setVisibility(View.GONE);
			}
			else
			{
				holder.imageLayout.setVisibility(View.VISIBLE);
				holder.imageLayout.setImageResource(WeShopDetailPageView.getActivity(detailView), item.images);
			}
			// Every part below is set or hidden in both branches, because a recycled row keeps
			// whatever the last reply left. avatarUrl, userName, time and content must not be
			// null, since equals is called on them.
			if (!item.avatarUrl.equals(""))
			{
				holder.avatar.setVisibility(View.VISIBLE);
				WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(
						WeShopDetailPageView.getActivity(detailView),
						ApiClient.getImageUrl(WeShopDetailPageView.getActivity(detailView), item.avatarUrl,
								this.iconSize, this.iconSize), holder.avatar,
						WeShopDetailPageView.getActivity(detailView).defaultImage, this.iconSize, this.iconSize, null, 0);
			}
			else
			{
				holder.avatar.setVisibility(View.GONE);
			}
			if (!item.userName.equals(""))
			{
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText.setText(item.userName);
			}
			else
			{
				holder.nameText.setVisibility(View.GONE);
			}
			// Badge type 0 hides the badge. Type 1 shows the seller badge, and any other value
			// shows the reseller badge.
			if (item.badgeType != 0)
			{
				holder.badgeIcon.setVisibility(View.VISIBLE);
				if (item.badgeType == 1)
					holder.badgeIcon.setImageResource(R.drawable.badge_seller);
				else
					holder.badgeIcon.setImageResource(R.drawable.badge_reseller);
			}
			else
			{
				holder.badgeIcon.setVisibility(View.GONE);
			}
			if (!item.time.equals(""))
			{
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(item.time);
			}
			else
			{
				holder.timeText.setVisibility(View.GONE);
			}
			if (!item.content.equals(""))
			{
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentText.setText(item.content);
			}
			else
			{
				holder.contentText.setVisibility(View.GONE);
			}
			if (item.deletable)
				holder.deleteButton.setVisibility(View.VISIBLE);
			else
				holder.deleteButton.setVisibility(View.GONE);
			// New listeners are attached on every bind, so the buttons act on this row's reply and
			// position, not those of the reply the view showed before.
			holder.deleteButton.setOnClickListener(new ReplyDeleteClickListener(this, item, position));
			holder.replyButton.setOnClickListener(new ReplyClickListener(this, item, position));
			holder.avatar.setOnClickListener(new UserClickListener(this, item));
		}
		return convertView;
	}
}
