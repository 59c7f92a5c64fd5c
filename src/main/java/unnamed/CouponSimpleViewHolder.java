/*
 * Caches the icon, title and detail views of a simple coupon row, kept in the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.MyCouponActivity;

public final class CouponSimpleViewHolder {
    TextView detail;
    ImageView icon;
    TextView title;

    CouponSimpleViewHolder(MyCouponActivity activity) {
    }
}
