/*
 * List adapter that shows one text row per FilterOption from the list passed in. The label is the
 * option's name. Each row's id is its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopAroundView;

import java.util.ArrayList;

//前排备选项展示
public final class AroundFilterAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private WeShopAroundView view;

	@Override
	public final Object getItem(int position) {
		return (FilterOption) items.get(position);
	}

	/**
	 * The constructor replaces this with the caller's list object. Later changes to that list
	 * appear once notifyDataSetChanged is called.
	 */
	private ArrayList items = new ArrayList();

	public AroundFilterAdapter(WeShopAroundView view,BaseActivity activity, ArrayList items) {
		this.view = view;
		this.items = items;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		AroundFilterViewHolder holder = null;
		if (convertView != null && convertView.getTag() != null
				&& (convertView.getTag() instanceof AroundShopViewHolder)) {
			holder = (AroundFilterViewHolder) convertView.getTag();
		} else {
			// Inflated with a null parent. Each new row gets its own holder, stored as the view's
			// tag.
			convertView = this.inflater.inflate(R.layout.around_filter_item,
					null);
			holder = new AroundFilterViewHolder(this.view);

			holder.label = (TextView) convertView
					.findViewById(R.id.around_filter_item_label);
			convertView.setTag(holder);
		}

		// A null entry leaves the label as it was. On a recycled row that means the previous row's
		// text stays.
		FilterOption item = (FilterOption) items.get(position);
		if (item != null) {
			holder.label.setText(item.name);
		}
		return convertView;
	}

}
