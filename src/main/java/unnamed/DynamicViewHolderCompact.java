/*
 * Plays the same role as the fuller dynamic holder, but has a count text instead of the single
 * image layout. All fields start null and are assigned by package code.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.component.RoundImageView;
import cn.zhui.client666223.view.WeShopFriendDynamicView;

/**
 * 动态视图保持器<br>
 */
public final class DynamicViewHolderCompact
{
	ImageView badgeIcon;
	RoundImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView titleText;
	TextView contentText;
	LinearLayout imagesRow;
	LinearLayout footerLayout;
	TextView countText;

	DynamicViewHolderCompact(WeShopFriendDynamicView dynamicView)
	{
	}
}
