/*
 * Groups the views of a personal center row in package-visible fields; the constructor ignores its
 * argument and assigns nothing, so each field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.view.WeShopPersonalCenterView;

public final class PersonalCenterViewHolder
{
  LinearLayout headerLayout;
  LinearLayout addressLayout;
  ImageView avatarImage;
  ImageView arrowImage;
  TextView nameText;
  TextView phoneText;
  TextView levelText;
  TextView countText;

  PersonalCenterViewHolder(WeShopPersonalCenterView paramWeShopPersonalCenterView)
  {
  }
}
