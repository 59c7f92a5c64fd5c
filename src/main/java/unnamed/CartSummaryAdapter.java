/*
 * Lists coupon items as single-line text rows, and each coupon's type picks its message. Rows use
 * the coupon item layout and keep their text view in a CartSummaryHolder stored as the row's tag,
 * so a recycled row is found through getTag. The item list is kept by reference, not copied, so
 * changes to it show once the list view redraws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartSummaryAdapter extends BaseAdapter {
    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;
    private WeShopOrderCartView cartView;

    public CartSummaryAdapter(WeShopOrderCartView cartView, Context context, ArrayList items) {
        this.cartView = cartView;
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }
    
    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * Type 1 fills the msg_order_coupon_mutual format with the other promotion's name, then this
     * promotion's name. Type 3 fills msg_order_coupon_cancel with this promotion's name. Type 0
     * shows the fixed msg_item_limit text, and any other type sets no text.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
    	CartSummaryHolder holder;
        CouponItem couponItem = (CouponItem) this.items.get(position);
        if (convertView == null) {
        	holder = new CartSummaryHolder(this.cartView);
            convertView = this.inflater.inflate(R.layout.weshop_cart_coupons_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.cartCouponText);
            convertView.setTag(holder);
        } else {
        	holder = (CartSummaryHolder) convertView.getTag();
        }
        holder.titleView = (TextView) convertView.findViewById(R.id.cartCouponText);
        if (couponItem.type == 1) {
            holder.titleView.setText(String.format(this.cartView.getResources().getString(R.string.msg_order_coupon_mutual), new Object[]{couponItem.otherPromotion.name, couponItem.promotion.name}));
        } else if (couponItem.type == 3) {
            holder.titleView.setText(String.format(this.cartView.getResources().getString(R.string.msg_order_coupon_cancel), new Object[]{couponItem.promotion.name}));
        } else if (couponItem.type == 0) {
            holder.titleView.setText(this.context.getResources().getString(R.string.msg_item_limit));
        }
        return convertView;
    }
}
