/*
 * List adapter that shows the activity's payItems as rows from the pay_item layout. Each row gets
 * an icon chosen by pay type and a click listener bound to its position. It holds the activity's
 * own list object, not a copy, so rows show whatever that list contains when each view is built.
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
import cn.zhui.client666223.WeShopPayActivity;

import java.util.ArrayList;

public final class PayItemAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	final WeShopPayActivity activity;
	ArrayList items;
	Context context;
	  
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent)
	{
		// A new row is inflated on every call, and the recycled view argument is never reused.
		View convertView = inflater.inflate(R.layout.pay_item, null);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.payItemIcon);
		TextView textView = (TextView) convertView.findViewById(R.id.menuItemLabel);
		// Type 3 maps to paylogo_1 and type 4 to paylogo_2. Type 5 and every other type use
		// paylogo_<type>, so type 2 and type 4 share paylogo_2.
		if (((PayItem) items.get(position)).type == 3) {
			imageView.setImageResource(activity.getResources().getIdentifier("paylogo_1", "drawable", activity.getPackageName()));
		} else if (((PayItem) items.get(position)).type == 4) {
			imageView.setImageResource(activity.getResources().getIdentifier("paylogo_2", "drawable", activity.getPackageName()));
		} else if (((PayItem)items.get(position)).type == 5){
			imageView.setImageResource(activity.getResources().getIdentifier("paylogo_5", "drawable", activity.getPackageName()));
		} else {
			imageView.setImageResource(activity.getResources().getIdentifier(("paylogo_" + ((PayItem) items.get(position)).type), "drawable", activity.getPackageName()));
		}
		textView.setText(((PayItem) items.get(position)).label);
		// The listener keeps the position, not the item, so on a click it reads whatever item sits
		// at that index.
		convertView.setOnClickListener(new PayItemClickListener(this, position));
		return convertView;
	}
	
	public PayItemAdapter(WeShopPayActivity activity, Context context)
	{
		super();
		this.activity = activity;
		this.items = activity.payItems;
		this.context = context;
		// The inflater comes from the given context, not from the activity.
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
}
