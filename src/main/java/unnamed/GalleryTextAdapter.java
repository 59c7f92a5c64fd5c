/*
 * Lists category action items as rows with a title and a state icon, and colours the row that
 * matches the view's selected index. Clicking a row's title hands its item to
 * GalleryTextClickListener, which makes it the current action and reloads the view.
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
import cn.zhui.client666223.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryTextAdapter extends BaseAdapter {

	final CListGalleryView view;

	private ArrayList items;

	private LayoutInflater inflater;

	public GalleryTextAdapter(CListGalleryView view,
			ArrayList items) {
		super();
		this.view = view;
		this.items = items;
		this.inflater = ((LayoutInflater) CListGalleryView.getActivity(view)
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem actionItem = (ActionItem) this.items.get(position);
		View itemView = convertView;
		TextHolder holder;
		// A null item returns convertView unchanged, which may itself be null.
		if (actionItem != null) {
			// Any tagged recycled view is taken to hold a TextHolder, since this adapter inflates
			// only the category_item layout.
			if ((itemView != null) && (itemView.getTag() != null)) {
				holder = (TextHolder) itemView.getTag();
			} else {
				holder = new TextHolder(this);
				itemView = this.inflater.inflate(R.layout.category_item, null);
				holder.text = ((TextView) itemView
						.findViewById(R.id.categoryTitle));
				holder.icon = ((ImageView) itemView
						.findViewById(R.id.categoryIcon));
				itemView.setTag(holder);
			}
			// highlight the selected entry
			if (CListGalleryView.getSelectedIndex(view) == position)
				holder.text.setTextColor(this.view.getResources().getColor(R.color.category_text_selected));
			else
				holder.text.setTextColor(this.view.getResources().getColor(R.color.category_text));
			// iconType 10 shows the closed icon and 11 the open one. Any other value keeps the
			// icon the row already shows.
			if (actionItem.iconType == 10)
				holder.icon.setImageResource(R.drawable.category_closed);
			else if (actionItem.iconType == 11) {
				holder.icon.setImageResource(R.drawable.category_open);
			}
			holder.text.setText(actionItem.title);
			// A new listener is set on every bind, replacing the one left from the row's previous
			// item.
			holder.text.setOnClickListener(new GalleryTextClickListener(this,
					actionItem));
		}
		return itemView;
	}
}
