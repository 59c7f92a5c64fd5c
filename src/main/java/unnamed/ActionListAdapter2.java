package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * Menu types 100, 101, 102 and 105 get fixed icons, labels and listeners. Every other type goes
 * through the default branch.
 */
public final class ActionListAdapter2 extends BaseAdapter {

	public ActionListAdapter2(BaseMenuBar m, Activity a, ArrayList items1,
			String s) {
		menuBar = m;
		activity = a;
		items = items1;
		title = s;
		inflater = (LayoutInflater) a.getSystemService("layout_inflater");
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		ActionItem item = (ActionItem) items.get(i);
		// A null item returns the incoming view unchanged.
		if (item != null) {
			ItemViewHolder2 holder;
			// A recycled view is reused only when its tag is an ItemViewHolder2. Anything else is
			// inflated again.
			if (view == null || view.getTag() == null
					|| !(view.getTag() instanceof ItemViewHolder2)) {
				holder = new ItemViewHolder2(this);
				view = inflater.inflate(2130903111, null);
				holder.icon = ((ImageView) view.findViewById(2131362091));
				holder.label = (TextView) view.findViewById(2131361826);

				view.setTag(holder);
			} else {
				holder = (ItemViewHolder2) view.getTag();
			}
			switch (item.menuType) {
			default:
				// Picks a bundled icon from actionId, zid and title substrings. The first match
				// wins, so actionId 401 beats every title test.
				int j = 0;
				try {
					int k = item.zid;
					int l = item.actionId;
					String s = item.title;
					if (l == 401) {
						j = 2130837612;
					} else if (k == 5 && l == 1
							&& s.indexOf(activity.getString(2131165239)) != -1) {
						j = 2130837601;
					} else if (l == 500
							&& s.indexOf(activity.getString(2131165324)) != -1) {
						j = 2130837630;
					} else if (l == 500
							&& s.indexOf(activity.getString(2131165240)) != -1) {
						j = 2130837615;
					} else if (l == 800) {
						j = 2130837613;
					} else if (l == 500
							&& s.indexOf(activity.getString(2131165325)) != -1) {
						j = 2130837624;
					} else if (l == 500
							&& s.indexOf(activity.getString(2131165227)) != -1) {
						j = 2130837623;
					} else if (l == 500
							&& s.indexOf(activity.getString(2131165230)) != -1) {
						j = 2130837616;
					} else if (s.indexOf(activity.getString(2131165231)) != -1
							|| s.indexOf(activity.getString(2131165232)) != -1) {
						j = 2130837610;
					} else if (s.indexOf(activity.getString(2131165233)) != -1) {
						j = 2130837620;
					} else if (s.indexOf(activity.getString(2131165234)) != -1) {
						j = 2130837632;
					} else if (s.indexOf(activity.getString(2131165235)) != -1) {
						j = 2130837631;
					} else if (l == 500) {
						j = 2130837634;
					}
				} catch (Exception exception) {
					j = 0;
				}
				if (j != 0) {
					holder.icon.setBackgroundResource(j);
				} else if (!item.iconUrl.equals("")) {
					item.iconUrl = item.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl, holder.icon, null,
							128, 128, null, 0);
				} else {
					// No icon: a recycled row drops the one of its earlier item.
					holder.icon.setBackgroundResource(0);
					holder.icon.setImageDrawable(null);
				}
				// An empty title leaves the label untouched, so a recycled row keeps its previous
				// text.
				if (!item.title.equals("")) {
					holder.label.setText(item.title);
				}
				// A new listener is attached on every bind, so recycled rows act on the current
				// item.
				view.setOnClickListener(new MenuActionItemClickListener(this, item));
				break;
			case 100:
				holder.icon.setBackgroundResource(2130837617);
				holder.label.setText(menuBar.getResources().getString(2131165266));
				view.setOnClickListener(new GoHomeClickListener(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(2130837619);
				holder.label.setText(menuBar.getResources().getString(2131165242));
				view.setOnClickListener(new MenuShareClickListener(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(2130837622);
				holder.label.setText(menuBar.getResources().getString(2131165241));
				view.setOnClickListener(new MenuBarItemClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(2130837625);
				holder.label.setText(menuBar.getResources().getString(2131165342));
				view.setOnClickListener(new MenuExitClickListener(this));
				break;
			}
		}
		return view;
	}

	final BaseMenuBar menuBar;
	Activity activity;
	private LayoutInflater inflater;
	private ArrayList items;
	String title;
}
