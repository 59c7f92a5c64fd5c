/*
 * Click handler for a detailed coupon row's primary button: it forwards the adapter's activity and
 * the coupon's couponId to MyCouponActivity.handlePrimaryAction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.MyCouponActivity;

final class CouponPrimaryClickListener implements View.OnClickListener {
    private CouponItem item;
    private CouponListAdapter adapter;

    CouponPrimaryClickListener(CouponListAdapter adapter, CouponItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        MyCouponActivity.handlePrimaryAction(this.adapter.activity, this.item.couponId);
    }
}
