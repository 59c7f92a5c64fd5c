/*
 * List adapter for logistic tracking rows, which reuses row views through a LogisticViewHolder
 * stored as the view's tag. The first row is styled as the latest entry. Each row shows the
 * entry's day label only when it is non-empty, and shows the time cut down to hours and minutes.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter
{
	private WeShopLogisticView owner;
	private LayoutInflater inflater;
	private BaseActivity activity;
	/**
	 * Holds LogisticEntry objects; LogisticRefreshTask swaps it with setItems and then calls
	 * notifyDataSetChanged.
	 */
	private List items;

	public LogisticAdapter(WeShopLogisticView view, BaseActivity activity, List items)
	{
		this.owner = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.items = items;
	}

	public final void setItems(List items)
	{
		this.items = items;
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The position doubles as the ID, so IDs are not stable across data changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		LogisticViewHolder holder;
		// A recycled view without a holder tag is treated as new and inflated again.
		if ((convertView == null) || (convertView.getTag() == null))
		{
			holder = new LogisticViewHolder(this.owner);
			convertView = this.inflater.inflate(R.layout.weshop_logistic_item, null);
			holder.dayLabel = ((TextView)convertView.findViewById(R.id.commentContent));
			holder.timeLabel = ((TextView)convertView.findViewById(R.id.logisticTime));
			holder.statusLabel = ((TextView)convertView.findViewById(R.id.commentBadge));
			holder.container = ((RelativeLayout)convertView.findViewById(R.id.logisticRow));
			convertView.setTag(holder);
		}
		else
		{
			holder = (LogisticViewHolder)convertView.getTag();
		}
		// Styling is reset on every bind, because a recycled row may have been row 0 before.
		if (position == 0)
		{
			holder.container.setBackgroundResource(R.drawable.logistic_row_latest);
			holder.timeLabel.setTextColor(this.owner.getResources().getColor(android.R.color.white));
			holder.statusLabel.setTextColor(this.owner.getResources().getColor(android.R.color.white));
		}
		else
		{
			holder.container.setBackgroundResource(R.drawable.logistic_row);
			holder.timeLabel.setTextColor(Color.parseColor("#444649"));
			holder.statusLabel.setTextColor(Color.parseColor("#444649"));
		}
		LogisticEntry entry = (LogisticEntry)this.items.get(position);
		// dateLabel must not be null here; LogisticRefreshTask sets it to empty to hide repeated
		// days.
		if (entry.dateLabel.equals(""))
		{
			holder.dayLabel.setVisibility(View.GONE);
		}
		else
		{
			holder.dayLabel.setVisibility(View.VISIBLE);
			holder.dayLabel.setText(entry.dateLabel);
		}
		// Takes the text between the first space and the last colon, so a value shaped like
		// "yyyy-MM-dd HH:mm:ss" shows "HH:mm". A time without a space or colon makes substring
		// throw.
		holder.timeLabel.setText(entry.time.substring(1 + entry.time.indexOf(" "), entry.time.lastIndexOf(":")));
		holder.statusLabel.setText(entry.description);
		return convertView;
	}
}
