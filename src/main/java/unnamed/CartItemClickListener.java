/*
 * Opens the coupon dialog for the clicked cart row's group. It passes the cart view, the group id,
 * and that group's entry list and coupon list, both looked up by group id in the cart view's maps.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class CartItemClickListener implements View.OnClickListener {
    private OrderCartAdapter adapter;
    private CartItem cartItem;

    CartItemClickListener(OrderCartAdapter adapter, CartItem cartItem) {
        this.adapter = adapter;
        this.cartItem = cartItem;
    }

    public final void onClick(View v) {
        WeShopOrderCartView.showCouponDialog(this.adapter.cartView, this.cartItem.groupId, (List) this.adapter.cartView.entriesByGroup.get(Integer.valueOf(this.cartItem.groupId)), (ArrayList) this.adapter.cartView.couponsByGroup.get(Integer.valueOf(this.cartItem.groupId)));
    }
}
