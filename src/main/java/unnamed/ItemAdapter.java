/*
 * Supplies cells for the main activity's action items, one cell per list entry, using the position
 * as the item id. Each cell reuses a tagged ItemViewHolder when it can, loads the item's icon at a
 * size matched to screen density and wires a click listener. What a cell shows depends on
 * MyApplication.buildType. Build type 26 shows every item with an optional message badge. Other
 * builds turn the last cell into a fixed options entry.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.R;
import cn.zhui.client666223.main;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {
    final main activity;
    Context context;
    /**
     * getView casts every entry to ActionItem, so each element must be one.
     */
    private ArrayList items;
    private LayoutInflater inflater;

    public ItemAdapter(main main1, Context context, ArrayList arrayList) {
        this.activity = main1;
        this.context = context;
        this.items = arrayList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        ActionItem actionItem = (ActionItem) this.items.get(i);
        ItemViewHolder itemViewHolder;
        // A recycled view is reused only when its tag is an ItemViewHolder. Otherwise a fresh
        // main_item layout is inflated and its icon, title and badge views are cached in a new
        // holder.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof ItemViewHolder)) {
            itemViewHolder = new ItemViewHolder(this);
            view = this.inflater.inflate(R.layout.main_item, null);
            view.findViewById(R.id.itemLayout);
            itemViewHolder.iconView = (ImageView) view.findViewById(R.id.mainItemIcon);
            itemViewHolder.titleView = (TextView) view.findViewById(R.id.mainItemTitle);
            itemViewHolder.badgeView = (TextView) view.findViewById(R.id.msgcount);
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }
        // Pick the icon size matching the screen density
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Display metrics are read again on every getView call.
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        String replace;
        // Density is compared exactly. At density 1.5, a URL containing 32x32 gets 96x96 instead.
        // Any other density, such as 3.0, falls back to 64x64. A URL without 32x32 is left
        // unchanged.
        if (displayMetrics.density == 0.75d) {
            replace = actionItem.iconUrl.replace("32x32", "48x48");
        } else if (displayMetrics.density == 1.0d) {
            replace = actionItem.iconUrl.replace("32x32", "64x64");
        } else if (displayMetrics.density == 1.5d) {
            replace = actionItem.iconUrl.replace("32x32", "96x96");
        } else if (displayMetrics.density == 2.0d) {
            replace = actionItem.iconUrl.replace("32x32", "128x128");
        } else {
            replace = actionItem.iconUrl.replace("32x32", "64x64");
        }
        itemViewHolder.titleView.setText(actionItem.title);
        if (MyApplication.buildType == 26) {
            this.activity.imageLoader.loadImage(this.context, ApiClient.getImageUrl(this.context, replace, 0, 0), itemViewHolder.iconView, null, 0, 0, null, 0);
            // The badge shows only when the activity enables badges, the item is a MESSAGES action
            // and the shared count is positive. The else branch hides it, so a recycled cell does
            // not keep an old badge.
            if (main.isBadgeEnabled(this.activity) && actionItem.actionType == ActionType.MESSAGES && MyApplication.badgeCount > 0) {
                itemViewHolder.badgeView.setVisibility(View.VISIBLE);
                itemViewHolder.badgeView.setText("" + MyApplication.badgeCount);
            } else {
                itemViewHolder.badgeView.setVisibility(View.GONE);
            }
            view.setOnClickListener(new ActionClickListener(this, actionItem));
        } else if (i == this.items.size() - 1) {
            itemViewHolder.iconView.setImageResource(R.drawable.active_gear_icon);
            itemViewHolder.titleView.setText(this.activity.getResources().getString(R.string.option_title));
            view.setOnClickListener(new OptionListClickListener(this));
        } else {
            this.activity.imageLoader.loadImage(this.context, ApiClient.getImageUrl(this.context, replace, 0, 0), itemViewHolder.iconView, null, 0, 0, null, 0);
            // Every other cell opens its own item through ItemOpenClickListener.
            view.setOnClickListener(new ItemOpenClickListener(this, actionItem));
        }
        return view;
    }
}
