/*
 * Shows coupon items on the order submit view as single text rows in the coupon item layout. Each
 * row's text view is kept in a SubmitItemHolder set as the row's tag. The list is kept by
 * reference, so later changes to it appear once the list view redraws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class SubmitItemAdapter extends BaseAdapter {
    private Context context;
    private WeShopOrderSubmitView view;
    private LayoutInflater inflater;
    private ArrayList items;

    public SubmitItemAdapter(WeShopOrderSubmitView view, Context context, ArrayList items) {
        this.view = view;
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
     * The coupon type picks the message. Type 1 formats msg_order_coupon_mutual with the other
     * promotion's name, then this promotion's name; type 3 formats msg_order_coupon_cancel with
     * this promotion's name. Type 0 uses the fixed msg_item_limit text, and any other type sets no
     * text. Types 1 and 3 need promotion set, and type 1 also needs otherPromotion.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        SubmitItemHolder holder;
        CouponItem couponItem = (CouponItem) this.items.get(position);
        if (convertView == null) {
            holder = new SubmitItemHolder(this.view);
            convertView = this.inflater.inflate(R.layout.weshop_cart_coupons_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.cartCouponText);
            convertView.setTag(holder);
        } else {
            holder = (SubmitItemHolder) convertView.getTag();
        }
        holder.titleView = (TextView) convertView.findViewById(R.id.cartCouponText);
        if (couponItem.type == 1) {
            holder.titleView.setText(String.format(this.view.getResources().getString(R.string.msg_order_coupon_mutual), new Object[]{couponItem.otherPromotion.name, couponItem.promotion.name}));
        } else if (couponItem.type == 3) {
            holder.titleView.setText(String.format(this.view.getResources().getString(R.string.msg_order_coupon_cancel), new Object[]{couponItem.promotion.name}));
        } else if (couponItem.type == 0) {
            holder.titleView.setText(this.context.getResources().getString(R.string.msg_item_limit));
        }
        return convertView;
    }
}
