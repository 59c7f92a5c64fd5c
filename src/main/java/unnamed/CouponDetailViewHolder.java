/*
 * Holds the views of one detailed coupon row, so CouponListAdapter can reuse them through the row
 * view's tag instead of looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.MyCouponActivity;

public final class CouponDetailViewHolder {
    TextView amount;
    TextView extra;
    ImageView icon;
    TextView primaryButton;
    TextView secondaryButton;
    TextView subtitle;
    TextView title;
    TextView validity;

    CouponDetailViewHolder(MyCouponActivity activity) {
    }
}
