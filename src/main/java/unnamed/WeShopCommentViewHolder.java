/*
 * Groups the text, image and layout views of one comment row as package-visible fields for code in
 * this package to fill. The constructor takes the comment list view but stores nothing from it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.component.LayoutImageView;
import cn.zhui.client666223.view.WeShopCommentListView;

public final class WeShopCommentViewHolder
{
  TextView contentText;
  LinearLayout replyLayout;
  TextView timeText;
  TextView nameText;
  ImageView avatarView;
  TextView replyText;
  ImageView imageView;
  TextView deleteText;
  ImageView picView;
  LayoutImageView picListView;

  WeShopCommentViewHolder(WeShopCommentListView paramWeShopCommentListView)
  {
  }
}
