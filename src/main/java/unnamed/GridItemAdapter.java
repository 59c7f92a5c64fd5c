/*
 * Adapts a list of ActionItems to category rows inflated from the category_item layout. Each row
 * keeps a GridItemHolder in its tag so its views are looked up only once. The row whose position
 * equals the grid view's selected index gets the selected text colour, and every other row gets
 * the normal one. A tap on a row's title goes to a GridCategoryClickListener for that row's item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {
    final CListGridView view;
    private ArrayList items;

    private LayoutInflater inflater;

    public GridItemAdapter(CListGridView view, ArrayList arrayList) {
        this.view = view;
        this.items = arrayList;
        this.inflater = (LayoutInflater) CListGridView.getActivity(view).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        GridItemHolder holder;
        ActionItem actionItem = (ActionItem) this.items.get(i);
        // A null item returns the convertView unchanged, which is null when no row is being
        // recycled.
        if (actionItem != null) {
            // A view without a holder tag was not built by this adapter, so a fresh row is
            // inflated instead of casting its tag.
            if (view == null || view.getTag() == null) {
                holder = new GridItemHolder(this);
                view = this.inflater.inflate(R.layout.category_item, (ViewGroup) null);
                holder.titleView = (TextView) view.findViewById(R.id.categoryTitle);
                holder.iconView = (ImageView) view.findViewById(R.id.categoryIcon);
                view.setTag(holder);
            } else {
                holder = (GridItemHolder) view.getTag();
            }
            // The colour is set on every bind, so a recycled row never keeps the selected colour
            // of the row it showed before.
            if (CListGridView.getSelectedIndex(this.view) == i) {
                holder.titleView.setTextColor(this.view.getResources().getColor(R.color.category_text_selected));
            } else {
                holder.titleView.setTextColor(this.view.getResources().getColor(R.color.category_text));
            }
            // Only icon types 10 and 11 set an icon; any other type shows none, also on a recycled
            // row.
            if (actionItem.iconType == 10) {
                holder.iconView.setImageResource(R.drawable.category_closed);
            } else if (actionItem.iconType == 11) {
                holder.iconView.setImageResource(R.drawable.category_open);
            } else {
                holder.iconView.setImageDrawable(null);
            }
            holder.titleView.setText(actionItem.title);
            holder.titleView.setOnClickListener(new GridCategoryClickListener(this, actionItem));
        }
        return view;
    }
}
