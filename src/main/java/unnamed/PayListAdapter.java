/*
 * List adapter for PaylistActivity that shows the activity's items as pay_item rows. Each row has
 * the paylogo_<type> drawable, the label and a PayListClickListener bound to the row's position.
 * The list it holds is the activity's own object, not a copy.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.PaylistActivity;
import cn.zhui.client666223.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	final PaylistActivity activity;
	ArrayList items;
	Context context;
	  
	public final int getCount() { 
		return items.size(); 
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent)
	{
		// Every call inflates a fresh row and ignores the recycled view.
		View convertView = inflater.inflate(R.layout.pay_item, null);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.payItemIcon);
		TextView textView = (TextView) convertView.findViewById(R.id.menuItemLabel);
		// The drawable is looked up by name in the activity's package; for example, type 2 asks
		// for paylogo_2.
		imageView.setImageResource(activity.getResources().getIdentifier(("paylogo_" + ((PayListItem) items.get(position)).type), "drawable", activity.getPackageName()));
		textView.setText(((PayListItem)items.get(position)).label);
		convertView.setOnClickListener(new PayListClickListener(this, position));
		return convertView;
	}
	
	public PayListAdapter(PaylistActivity activity, Context context)
	{
		super();
		this.activity = activity;
		this.items = activity.items;
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
}
