/*
 * Caches one reply row's views. ReplyAdapter fills every field after inflating the row and stores
 * the holder as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.component.LayoutImageView;

final class ReplyViewHolder
{
	ImageView avatar;
	TextView nameText;
	ImageView badgeIcon;
	TextView timeText;
	TextView contentText;
	ImageView replyButton;
	TextView deleteButton;
	LayoutImageView imageLayout;

	ReplyViewHolder(ReplyAdapter adapter)
	{
	}
}
