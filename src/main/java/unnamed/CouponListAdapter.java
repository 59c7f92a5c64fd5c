/*
 * Turns a list of CouponItem objects into list rows, picking one of three layouts by each coupon's
 * type and by whether its couponId is zero. Each layout has its own holder class, stored in the
 * row view's tag, and a recycled view is reused only when its tag is the holder class the new row
 * needs. Detailed rows get two button listeners. Each listener keeps the adapter and the coupon,
 * and on click passes couponId to a static MyCouponActivity handler together with the activity
 * field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.MyCouponActivity;
import cn.zhui.client666223.R;

import java.util.ArrayList;

public final class CouponListAdapter extends BaseAdapter {
    /**
     * Package-visible so the click listeners can reach the activity through their adapter
     * reference.
     */
    final MyCouponActivity activity;
    /**
     * The caller's list is stored as given. getView casts every element to CouponItem, so any
     * other element type throws ClassCastException when its row is drawn.
     */
    private ArrayList items;
    private Context context;
    private LayoutInflater mInflater;

    public CouponListAdapter(MyCouponActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are just positions, so they carry no link to the coupon itself.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CouponSimpleViewHolder simpleHolder;
        // Layout choice: type 1 or 3 with couponId 0 uses list_coupon, and type 1 or 3 with any
        // other couponId uses list_coupon_detailed. Type 2 with couponId 0 uses
        // list_coupon_simple, and type 2 with any other couponId uses list_coupon_detailed with
        // discount styling. Any other type sets up no views.
        CouponItem coupon = (CouponItem) this.items.get(position);
        switch (coupon.type) {
            case 1:
            case 3:
                if (coupon.couponId == 0) {
                    CouponViewHolder holder;
                    // The ListView may pass back a view built for a different layout from another
                    // row, so it is reused only when its tag is a CouponViewHolder. In every other
                    // case a fresh list_coupon view is inflated and tagged.
                    if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof CouponViewHolder))) {
                        holder = new CouponViewHolder(this.activity);
                        convertView = this.mInflater.inflate(R.layout.list_coupon, null);
                        holder.icon = ((ImageView) convertView.findViewById(R.id.item_icon));
                        holder.title = ((TextView) convertView.findViewById(R.id.item_title));
                        holder.subtitle = ((TextView) convertView.findViewById(R.id.item_subtitle));
                        holder.expiry = ((TextView) convertView.findViewById(R.id.item_expiry));
                        holder.validity = ((TextView) convertView.findViewById(R.id.item_validity));
                        convertView.setTag(holder);
                    } else {
                        holder = (CouponViewHolder) convertView.getTag();
                    }
                    holder.title.setText(coupon.title);
                    // When source is null the subtitle is left untouched, so a reused view keeps
                    // whatever it showed before.
                    if (coupon.source != null) {
                        holder.subtitle.setText(coupon.source.getName());
                    }
                    if (coupon.limitInfo != null) {
                        holder.expiry.setVisibility(View.VISIBLE);
                        // The coupon_expiry format string is filled with limitInfo.text. When
                        // there is no limitInfo, the line is hidden rather than left blank.
                        holder.expiry.setText(String.format(this.activity.getResources().getString(R.string.coupon_expiry), coupon.limitInfo.text));
                    } else {
                        holder.expiry.setVisibility(View.GONE);
                    }
                    if (coupon.hasTimeRange) {
                        // Dashes inside each date become dots, and the two dates are joined by a
                        // dash. For example, start "1-2" and end "3-4" give prefix + "1.2-3.4".
                        holder.validity.setText(this.context.getResources().getString(R.string.coupon_activitytimerangeprefix) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
                    } else {
                        // Without a time range, the prefix is followed by the
                        // coupon_activitytimerangeall string instead of dates.
                        holder.validity.setText(this.context.getResources().getString(R.string.coupon_activitytimerangeprefix) + this.context.getResources().getString(R.string.coupon_activitytimerangeall));
                    }
                    // Only types 1 and 3 reach this branch: type 1 gets the cash icon and type 3
                    // the active icon.
                    if (coupon.type == 1) {
                        holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_coupon_cash));
                    } else if (coupon.type == 3) {
                        holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_coupon_active));
                    }
                } else {
                    CouponDetailViewHolder detailHolder;
                    // Type 1/3 rows and type 2 rows with a couponId share this layout and holder
                    // class, so either kind can reuse the other's recycled view.
                    if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof CouponDetailViewHolder))) {
                        detailHolder = new CouponDetailViewHolder(this.activity);
                        convertView = this.mInflater.inflate(R.layout.list_coupon_detailed, null);
                        detailHolder.icon = ((ImageView) convertView.findViewById(R.id.item_icon));
                        detailHolder.title = ((TextView) convertView.findViewById(R.id.item_title));
                        detailHolder.subtitle = ((TextView) convertView.findViewById(R.id.item_subtitle));
                        // In this layout the amount text goes into the item_expiry view and the
                        // description into item_extra_a.
                        detailHolder.amount = ((TextView) convertView.findViewById(R.id.item_expiry));
                        detailHolder.validity = ((TextView) convertView.findViewById(R.id.item_extra_a));
                        detailHolder.primaryButton = ((TextView) convertView.findViewById(R.id.item_primary_button));
                        detailHolder.secondaryButton = ((TextView) convertView.findViewById(R.id.item_secondary_button));
                        detailHolder.extra = ((TextView) convertView.findViewById(R.id.item_extra_b));
                        convertView.setTag(detailHolder);
                    } else {
                        detailHolder = (CouponDetailViewHolder) convertView.getTag();
                    }
                    detailHolder.title.setText(coupon.title);
                    if (coupon.type == 1) {
                        detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_coupon_cash));
                    } else if (coupon.type == 3) {
                        detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_coupon_active));
                    }
                    if (coupon.source != null) {
                        detailHolder.subtitle.setText(coupon.source.getName());
                    }
                    // coupon_amount is filled with amount first and threshold second, so its
                    // placeholders must keep that order.
                    detailHolder.amount.setText(String.format(this.activity.getResources().getString(R.string.coupon_amount), coupon.amount, coupon.threshold));
                    // The description is written only when it is non-null and non-empty.
                    if ((coupon.description != null) && (!coupon.description.equals("")))
                        detailHolder.validity.setText(coupon.description);
                    if (coupon.limitInfo != null) {
                        detailHolder.extra.setVisibility(View.VISIBLE);
                        detailHolder.extra.setText(String.format(this.activity.getResources().getString(R.string.coupon_expiry), coupon.limitInfo.text));
                    } else {
                        detailHolder.extra.setVisibility(View.GONE);
                    }
                    // New listeners are made on every bind, each holding this row's coupon, so a
                    // reused view always acts on the coupon it currently shows.
                    detailHolder.primaryButton.setOnClickListener(new CouponPrimaryClickListener(this, coupon));
                    detailHolder.secondaryButton.setOnClickListener(new CouponSecondaryClickListener(this, coupon));
                }
                break;
            case 2:
                if (coupon.couponId == 0) {
                    if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof CouponSimpleViewHolder))) {
                        simpleHolder = new CouponSimpleViewHolder(this.activity);
                        convertView = this.mInflater.inflate(R.layout.list_coupon_simple, null);
                        simpleHolder.icon = ((ImageView) convertView.findViewById(R.id.item_icon));
                        simpleHolder.title = ((TextView) convertView.findViewById(R.id.item_title));
                        simpleHolder.detail = ((TextView) convertView.findViewById(R.id.item_validity));
                        convertView.setTag(simpleHolder);
                    } else {
                        simpleHolder = (CouponSimpleViewHolder) convertView.getTag();
                    }
                    simpleHolder.title.setText(coupon.title);
                    simpleHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_coupon_discount));
                    if (coupon.hasTimeRange) {
                        simpleHolder.detail.setText(this.context.getResources().getString(R.string.coupon_activitytimerangeprefix) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
                    } else {
                        simpleHolder.detail.setText(this.context.getResources().getString(R.string.coupon_activitytimerangeprefix) + this.context.getResources().getString(R.string.coupon_activitytimerangeall));
                    }
                } else {
                    CouponDetailViewHolder discountHolder;
                    if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof CouponDetailViewHolder))) {
                        discountHolder = new CouponDetailViewHolder(this.activity);
                        convertView = this.mInflater.inflate(R.layout.list_coupon_detailed, null);
                        discountHolder.icon = ((ImageView) convertView.findViewById(R.id.item_icon));
                        discountHolder.title = ((TextView) convertView.findViewById(R.id.item_title));
                        discountHolder.subtitle = ((TextView) convertView.findViewById(R.id.item_subtitle));
                        discountHolder.amount = ((TextView) convertView.findViewById(R.id.item_expiry));
                        discountHolder.validity = ((TextView) convertView.findViewById(R.id.item_extra_a));
                        discountHolder.primaryButton = ((TextView) convertView.findViewById(R.id.item_primary_button));
                        discountHolder.secondaryButton = ((TextView) convertView.findViewById(R.id.item_secondary_button));
                        discountHolder.extra = ((TextView) convertView.findViewById(R.id.item_extra_b));
                        convertView.setTag(discountHolder);
                    } else {
                        discountHolder = (CouponDetailViewHolder) convertView.getTag();
                    }
                    // Discount rows always hide the expiry line and the subtitle. The subtitle
                    // text is still set below, but it stays hidden.
                    discountHolder.extra.setVisibility(View.GONE);
                    discountHolder.subtitle.setVisibility(View.GONE);
                    discountHolder.title.setText(coupon.title);
                    discountHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_coupon_discount));
                    if (coupon.source != null) {
                        discountHolder.subtitle.setText(coupon.source.getName());
                    }
                    // Same amount and threshold format as the type 1/3 detailed row.
                    discountHolder.amount.setText(String.format(this.activity.getResources().getString(R.string.coupon_amount), coupon.amount, coupon.threshold));
                    if ((coupon.description != null) && (!coupon.description.equals("")))
                        discountHolder.validity.setText(coupon.description);
                    discountHolder.primaryButton.setOnClickListener(new CouponPrimaryClickListener(this, coupon));
                    discountHolder.secondaryButton.setOnClickListener(new CouponSecondaryClickListener(this, coupon));
                }
                break;
        }
        return convertView;
    }
}
