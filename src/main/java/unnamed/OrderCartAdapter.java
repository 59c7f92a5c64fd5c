/*
 * Feeds the order cart list, drawing each CartItem either as a product row (name, price, editable
 * count) or as a group summary row (title, count, freight detail, options, tag and note). Product
 * rows attach a CartItemTextWatcher and a CartItemTouchListener to their count field. Summary rows
 * read the cart view's entriesByGroup and couponsByGroup maps by group id to choose their option
 * text, and may call showEntryOptions and setSelectedCoupon. Their option area gets a
 * CartItemClickListener, which reads this adapter's cartView to open the coupon dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderCartAdapter extends BaseAdapter {
    private ArrayList items;
    private BaseActivity activity;
    private LayoutInflater inflater;
    final WeShopOrderCartView cartView;
    /**
     * Position of the product row whose count field gets focus back after a redraw; -1 means no
     * row.
     */
    int selectedPosition;

    public OrderCartAdapter(WeShopOrderCartView cartView, ArrayList items, BaseActivity activity) {
        // The caller's list replaces this empty one a few lines below and is kept by reference.
        this.items = new ArrayList();
        this.selectedPosition = -1;
        this.cartView = cartView;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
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

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Decides whether the fallback action text after the coupon loop runs. It starts at 1
        // (skip), drops to 0 once the group has options, and goes back to 1 when any coupon is
        // active.
        int i = 1;
        CartRowHolder holder2;
        // Product rows and summary rows use different layouts; a recycled row is re-inflated when its layout does not fit.
        if (convertView == null) {
            // A named item gets the product layout; an item without a name gets the summary
            // layout, which has many more views to look up.
            if (((CartItem) this.items.get(position)).name != null && !equals(((CartItem) this.items.get(position)).name)) {
                holder2 = new CartRowHolder(this.cartView);
                convertView = this.inflater.inflate(R.layout.weshop_cart_product_item, null);
                holder2.nameText = (TextView) convertView.findViewById(R.id.cartProductName);
                holder2.priceText = (TextView) convertView.findViewById(R.id.cartProductPrice);
                holder2.quantityInput = (EditText) convertView.findViewById(R.id.cartProductCount);
            } else {
                holder2 = new CartRowHolder(this.cartView);
                convertView = this.inflater.inflate(R.layout.weshop_cart_summary_item, null);
                holder2.titleText = (TextView) convertView.findViewById(R.id.cartItemTitle);
                holder2.quantityText = (TextView) convertView.findViewById(R.id.cartItemCount);
                holder2.subtitleText = (TextView) convertView.findViewById(R.id.cartItemSubTitle);
                holder2.detailText = (TextView) convertView.findViewById(R.id.cartItemDetail);
                convertView.findViewById(R.id.cartItem_ll);
                convertView.findViewById(R.id.cartItem_ll2);
                holder2.noteText = (TextView) convertView.findViewById(R.id.cartItemLimitNote);
                holder2.tagText = (TextView) convertView.findViewById(R.id.cartItemTag);
                holder2.expandLayout = (LinearLayout) convertView.findViewById(R.id.cartItemExpand);
                holder2.optionLayout = (RelativeLayout) convertView.findViewById(R.id.cartItemOption);
                holder2.selectorLayout = (RelativeLayout) convertView.findViewById(R.id.cartItemSelector);
                holder2.actionText = (TextView) convertView.findViewById(R.id.cartItemAction);
                holder2.selectorText = (TextView) convertView.findViewById(R.id.cartItemSelect);
            }
            convertView.setTag(holder2);
        } else {
            holder2 = (CartRowHolder) convertView.getTag();
            // The holder fields that are set show which layout the recycled row has: no nameText
            // means a summary row, no titleText means a product row. A row whose layout already
            // fits is rebound as it is.
            if (((CartItem) this.items.get(position)).name != null && holder2.nameText == null) {
                holder2 = new CartRowHolder(this.cartView);
                convertView = this.inflater.inflate(R.layout.weshop_cart_product_item, null);
                holder2.nameText = (TextView) convertView.findViewById(R.id.cartProductName);
                holder2.priceText = (TextView) convertView.findViewById(R.id.cartProductPrice);
                holder2.quantityInput = (EditText) convertView.findViewById(R.id.cartProductCount);
                convertView.setTag(holder2);
            } else if (((CartItem) this.items.get(position)).name == null && holder2.titleText == null) {
                holder2 = new CartRowHolder(this.cartView);
                convertView = this.inflater.inflate(R.layout.weshop_cart_summary_item, null);
                holder2.titleText = (TextView) convertView.findViewById(R.id.cartItemTitle);
                holder2.quantityText = (TextView) convertView.findViewById(R.id.cartItemCount);
                holder2.subtitleText = (TextView) convertView.findViewById(R.id.cartItemSubTitle);
                holder2.detailText = (TextView) convertView.findViewById(R.id.cartItemDetail);
                convertView.findViewById(R.id.cartItem_ll);
                convertView.findViewById(R.id.cartItem_ll2);
                holder2.noteText = (TextView) convertView.findViewById(R.id.cartItemLimitNote);
                holder2.tagText = (TextView) convertView.findViewById(R.id.cartItemTag);
                holder2.expandLayout = (LinearLayout) convertView.findViewById(R.id.cartItemExpand);
                holder2.optionLayout = (RelativeLayout) convertView.findViewById(R.id.cartItemOption);
                holder2.selectorLayout = (RelativeLayout) convertView.findViewById(R.id.cartItemSelector);
                holder2.actionText = (TextView) convertView.findViewById(R.id.cartItemAction);
                holder2.selectorText = (TextView) convertView.findViewById(R.id.cartItemSelect);
                convertView.setTag(holder2);
            }
        }
        CartItem cartItem = (CartItem) this.items.get(position);
        // Binding uses the same name test as the layout choice, so the holder has every field this
        // branch touches.
        if (((CartItem) this.items.get(position)).name != null && !equals(((CartItem) this.items.get(position)).name)) {
            holder2.nameText.setText(cartItem.name);
            // Price is the cart view's currency symbol plus two decimals; for example 12.5 becomes
            // the symbol followed by "12.50".
            holder2.priceText.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", new Object[]{Double.valueOf(cartItem.price)}));
            // A recycled row drops the watcher of the item it showed before, so that only this
            // item takes the count.
            holder2.quantityInput.removeTextChangedListener(holder2.quantityWatcher);
            // setText runs while no watcher is attached, so filling in the stored count is not
            // taken as a user edit; the new watcher is added only afterwards.
            holder2.quantityInput.setText(String.valueOf(cartItem.count));
            // A new touch listener carries this row's position.
            holder2.quantityInput.setOnTouchListener(new CartItemTouchListener(this, position));
            holder2.quantityWatcher = new CartItemTextWatcher(this, cartItem);
            holder2.quantityInput.addTextChangedListener(holder2.quantityWatcher);
            // Focus is cleared on every bind and given back only at selectedPosition. Focus
            // therefore follows the item's position, not the recycled field.
            holder2.quantityInput.clearFocus();
            if ((this.selectedPosition != -1) && (this.selectedPosition == position)) {
                holder2.quantityInput.requestFocus();
            }
        } else {
            holder2.titleText.setText(cartItem.title);
            // Count, then the unit string, then two spaces; for example a count of 3 shows "3",
            // the unit and two trailing spaces.
            holder2.quantityText.setText(cartItem.count + this.activity.getResources().getString(R.string.cart_title_count_unit) + "  ");
            holder2.subtitleText.setText(cartItem.subtitle);
            // detail is an OrderCartEntry, whose text is the freight label, a space and the
            // freight text.
            holder2.detailText.setText(cartItem.detail.getText());
            if (cartItem.hasOptions) {
                holder2.selectorLayout.setVisibility(View.VISIBLE);
                // The selector shows the name of the group's first entry, so a group with options
                // needs at least one entry in entriesByGroup.
                holder2.selectorText.setText(((OrderCartEntry) ((ArrayList) this.cartView.entriesByGroup.get(Integer.valueOf(cartItem.groupId))).get(0)).name);
                holder2.expandLayout.setVisibility(View.VISIBLE);
                // When the group has coupons, the option area is shown and every coupon is
                // scanned. An empty coupon list hides the area and goes straight to the fallback
                // below.
                if (((ArrayList) this.cartView.couponsByGroup.get(cartItem.groupId)).size() > 0) {
                    holder2.optionLayout.setVisibility(View.VISIBLE);
                    i = 0;
                    for (int j = 0; j < ((ArrayList) this.cartView.couponsByGroup.get(cartItem.groupId)).size(); j++) {
                        CouponItem couponItem = (CouponItem) ((ArrayList) this.cartView.couponsByGroup.get(cartItem.groupId)).get(j);
                        // Only active coupons change the row. If several are active, each writes
                        // the action text in turn, and the last one's text and selected coupon are
                        // what remain.
                        if (couponItem.active) {
                            switch (couponItem.type) {
                                // Type 0 asks the user to pick an option, lists the group's
                                // entries in the expand area and clears the selected coupon to -1.
                                case 0:
                                    holder2.actionText.setText(this.activity.getResources().getString(R.string.cart_msg_option_select));
                                    holder2.expandLayout.setVisibility(View.VISIBLE);
                                    this.cartView.showEntryOptions((List) this.cartView.entriesByGroup.get(Integer.valueOf(cartItem.groupId)), holder2.expandLayout);
                                    WeShopOrderCartView.setSelectedCoupon(this.cartView, -1);
                                    i = 1;
                                    break;
                                // Types 1 and 3 hide the entry options, label the action with the
                                // promotion name plus the discount or swap suffix, and select this
                                // coupon's id.
                                case 1:
                                    holder2.expandLayout.setVisibility(View.GONE);
                                    holder2.actionText.setText(couponItem.promotion.name + this.activity.getResources().getString(R.string.product_status_discount));
                                    WeShopOrderCartView.setSelectedCoupon(this.cartView, couponItem.id);
                                    break;
                                case 3:
                                    holder2.expandLayout.setVisibility(View.GONE);
                                    holder2.actionText.setText(couponItem.promotion.name + this.activity.getResources().getString(R.string.product_status_swap));
                                    WeShopOrderCartView.setSelectedCoupon(this.cartView, couponItem.id);
                                    break;
                            }
                            // Any active coupon, whatever its type, skips the fallback.
                            i = 1;
                        }
                    }
                } else {
                    holder2.optionLayout.setVisibility(View.GONE);
                    i = 0;
                }
                // Fallback when no active coupon set the text. A group with more than one entry,
                // e.g. 2, asks for a selection and lists the entries; a group with a single entry
                // shows the item summary text.
                if (i == 0) {
                    if (((ArrayList) this.cartView.entriesByGroup.get(cartItem.groupId)).size() > 1) {
                        holder2.actionText.setText(this.activity.getResources().getString(R.string.cart_msg_option_select));
                        this.cartView.showEntryOptions((List) this.cartView.entriesByGroup.get(Integer.valueOf(cartItem.groupId)), holder2.expandLayout);
                    } else {
                        holder2.actionText.setText(this.activity.getResources().getString(R.string.shelf_msg_item_summary));
                    }
                }
            } else {
                // A group without options hides all three option areas, but the option click
                // listener below is still attached.
                holder2.expandLayout.setVisibility(View.GONE);
                holder2.selectorLayout.setVisibility(View.GONE);
                holder2.optionLayout.setVisibility(View.GONE);
            }
            holder2.optionLayout.setOnClickListener(new CartItemClickListener(this, cartItem));
            // tagType 0 and noteType 0 hide their views, and any other value shows the stored
            // text. Visibility is set in both cases, so a recycled row keeps no tag or note from
            // its last item.
            if (cartItem.tagType == 0) {
                holder2.tagText.setVisibility(View.GONE);
            } else {
                holder2.tagText.setVisibility(View.VISIBLE);
                holder2.tagText.setText(cartItem.tag);
            }
            if (cartItem.noteType == 0) {
                holder2.noteText.setVisibility(View.GONE);
            } else {
                holder2.noteText.setVisibility(View.VISIBLE);
                holder2.noteText.setText(cartItem.note);
            }
        }
        return convertView;
    }
}
