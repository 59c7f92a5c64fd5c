/*
 * Holds the views of one friend-dynamic row so they can be reused without looking each one up
 * again. The constructor sets nothing, so every field stays null until code in this package
 * assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.component.LayoutImageView;
import cn.zhui.client666223.component.RoundImageView;
import cn.zhui.client666223.view.WeShopFriendDynamicView;

/**
 * 动态视图保持器<br>
 */
public final class DynamicViewHolder
{
	ImageView badgeIcon;
	RoundImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView titleText;
	TextView contentText;
	LayoutImageView imageLayout;
	LinearLayout imagesRow;
	LinearLayout footerLayout;

	DynamicViewHolder(WeShopFriendDynamicView dynamicView)
	{
	}
}
