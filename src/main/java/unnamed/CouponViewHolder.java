/*
 * Caches the five views of a plain coupon row, kept in its tag so CouponListAdapter can reuse
 * them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.MyCouponActivity;

public final class CouponViewHolder {
    TextView expiry;
    ImageView icon;
    TextView subtitle;
    TextView title;
    TextView validity;

    CouponViewHolder(MyCouponActivity activity) {
    }
}
