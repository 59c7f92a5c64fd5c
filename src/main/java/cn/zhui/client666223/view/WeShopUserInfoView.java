/*
 * Inflates a layout and fills it from a UserInfo: name, phone and level as text, and the avatar
 * loaded as a square a fifth of the screen wide, through the activity's image loader.
 */
package cn.zhui.client666223.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.ApiClient;
import unnamed.UserInfo;

/** The logged-in user's data in the shop: avatar, name, phone and level. */
public class WeShopUserInfoView extends LinearLayout {
	public WeShopUserInfoView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, UserInfo info, String plusParams) {
		inflate(activity, R.layout.weshop_user_info, this);
		((TextView) findViewById(R.id.userInfoName)).setText(info.name);
		((TextView) findViewById(R.id.userInfoPhone)).setText(info.phone);
		((TextView) findViewById(R.id.userInfoLevel)).setText(info.level);
		// On a 720-pixel-wide screen this is 144, so the image URL and the loader both ask for 144
		// by 144.
		int size = activity.screenWidth / 5;
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, info.avatarUrl, size, size),
				(ImageView) findViewById(R.id.userInfoAvatar), activity.defaultImage, size, size, null, 0);
	}
}
