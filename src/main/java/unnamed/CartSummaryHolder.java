/*
 * Holds a coupon row's text view; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client666223.view.WeShopOrderCartView;

public final class CartSummaryHolder {
    TextView titleView;

    CartSummaryHolder(WeShopOrderCartView cartView) {
    }
}
