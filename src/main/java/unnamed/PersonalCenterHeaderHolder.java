/*
 * Groups the views of a personal center header row in package-visible fields; the constructor
 * ignores its argument and assigns nothing, so each field stays null until some code sets it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.component.LayoutImageView;
import cn.zhui.client666223.component.RoundImageView;
import cn.zhui.client666223.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder
{
  RoundImageView avatarView;
  TextView nameText;
  TextView phoneText;
  TextView addressText;
  TextView tipText;
  LinearLayout layoutContainer;
  View divider;
  ImageView arrowImage;
  LayoutImageView imageView;

  PersonalCenterHeaderHolder(WeShopPersonalCenterView paramWeShopPersonalCenterView)
  {
  }
}
