/*
 * Holds a coupon row's text view; the view argument is not stored.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client666223.view.WeShopOrderSubmitView;

public final class SubmitItemHolder {
    TextView titleView;

    SubmitItemHolder(WeShopOrderSubmitView view) {
    }
}
