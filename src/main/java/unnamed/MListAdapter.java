/*
 * List adapter that draws each ListItem in a plain row layout: an icon from the item's first
 * image, an HTML-formatted title and a summary, each hidden when absent. Rows reuse recycled views
 * through a ViewHolder stored as the view's tag, so findViewById runs only when a new row is
 * inflated. The package-visible items list is what getCount, getItem and getItemView read.
 * MListAdapterUpdater swaps this list and then calls notifyDataSetChanged. Each bound row gets a
 * click listener tied to its own item.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.MListView;

import java.util.List;

public final class MListAdapter extends BaseListAdapter {
    final MListView listView;
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Raw list of ListItem rows. MListAdapterUpdater replaces it directly, so it must be set
     * before notifyDataSetChanged is called.
     */
    List items;

    public MListAdapter(MListView paramMList, BaseActivity paramBaseActivity,
                        AdapterConfig paramAdapterConfig, List paramList) {
        super(paramBaseActivity, paramAdapterConfig, paramList);
        this.listView = paramMList;
        this.activity = paramBaseActivity;
        this.inflater = LayoutInflater.from(paramBaseActivity);
        this.items = paramList;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return this.items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // The row position doubles as its id, so ids follow positions, not items, when the list
        // changes.
        return paramInt;
    }

    @Override
    protected final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        ListItem localItem = (ListItem) this.items.get(paramInt);
        ViewHolder localViewHolder;
        // A null convertView means there is no recycled row, so a new row is inflated and its
        // child views are cached in a holder tag. Otherwise the cached holder is read back.
        if (paramView == null) {
            localViewHolder = new ViewHolder(this.listView);
            paramView = this.inflater.inflate(R.layout.mlist_adapter_item_plain,
                    null);
            localViewHolder.icon = ((ImageView) paramView.findViewById(R.id.icon));
            localViewHolder.title = ((TextView) paramView.findViewById(R.id.title));
            localViewHolder.date = ((TextView) paramView.findViewById(R.id.date));
            localViewHolder.summary = ((TextView) paramView
                    .findViewById(R.id.summary));
            localViewHolder.author = ((TextView) paramView
                    .findViewById(R.id.author));
            localViewHolder.badge = ((ImageView) paramView
                    .findViewById(R.id.badge));
            localViewHolder.count = ((TextView) paramView
                    .findViewById(R.id.count));
            paramView.setTag(localViewHolder);
        } else {
            localViewHolder = (ViewHolder) paramView.getTag();
        }
        // The item must have at least one image entry, or get(0) throws. The icon shows only when
        // that first string is non-empty.
        if (!((String) localItem.images.get(0)).equals("")) {
            localViewHolder.icon.setVisibility(View.VISIBLE);
            // The same size i is used for width and height in both the image URL request and the
            // loader call, giving a square icon.
            int i = ImageUtils.dpToPx(this.activity, 95.0F);
            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(
                    this.activity, (String) localItem.images.get(0), i, i),
                    localViewHolder.icon, this.activity.defaultImage, i, i, null, 0);
        } else {
            localViewHolder.icon.setVisibility(View.GONE);
        }

        // The title must be non-null. An empty title hides the view, and any other title is parsed
        // as HTML.
        if (!localItem.title.equals("")) {
            localViewHolder.title.setVisibility(View.VISIBLE);
            localViewHolder.title.setText(Html.fromHtml(localItem.title));
        } else {
            localViewHolder.title.setVisibility(View.GONE);
        }

        // The summary hides only when it is null. A non-null summary with empty text still shows.
        if (localItem.summary != null) {
            localViewHolder.summary.setVisibility(View.VISIBLE);
            localViewHolder.summary.setText(localItem.summary.getText());
        } else {
            localViewHolder.summary.setVisibility(View.GONE);
        }

        // These four views exist in the layout, but this adapter always hides them. This also
        // resets rows recycled from elsewhere.
        localViewHolder.date.setVisibility(View.GONE);
        localViewHolder.author.setVisibility(View.GONE);
        localViewHolder.badge.setVisibility(View.GONE);
        localViewHolder.count.setVisibility(View.GONE);

        // A new listener is set on every bind, so a recycled row always clicks through to the item
        // it currently shows.
        paramView.setOnClickListener(new MListItemClickListener(this, localItem));
        return paramView;
    }
}
