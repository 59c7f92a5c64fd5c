/*
 * Binds the menu bar's ActionItem list to rows of the menu_item layout, with one
 * MenuBarItemViewHolder per row view. getView picks each row's icon, label and click listener by
 * menuType. The listeners get this adapter and read its menuBar, activity and title fields, which
 * is why those stay package-visible. In the general case the icon is a bundled drawable chosen by
 * actionId, zid and title words, or else the image at the item's iconUrl.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * Menu types 100, 101, 102 and 105 get fixed icons, labels and listeners. Every other type goes
 * through the default branch.
 */
public final class MenuBarAdapter extends BaseAdapter {

	/**
	 * items is the caller's list itself, not a copy. getCount and getItem read it on each call,
	 * and every entry is read as an ActionItem.
	 */
	public MenuBarAdapter(BaseMenuBar m, Activity a, ArrayList items1,
			String s) {
		menuBar = m;
		activity = a;
		items = items1;
		title = s;
		inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

	/**
	 * Every bind of a non-null item sets the icon and the listener again, since the row view may
	 * have shown another item before.
	 */
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ActionItem item = (ActionItem) items.get(i);
		// A null item returns the incoming view unchanged.
		if (item != null) {
			MenuBarItemViewHolder holder;
			// A recycled view is reused only when its tag is a MenuBarItemViewHolder. Anything else is
			// inflated again.
			if (view == null || view.getTag() == null
					|| !(view.getTag() instanceof MenuBarItemViewHolder)) {
				holder = new MenuBarItemViewHolder(this);
				// Inflated with no parent, so menu_item's root layout_* attributes are ignored and
				// the list supplies its own layout params.
				view = inflater.inflate(R.layout.menu_item, null);
				holder.icon = ((ImageView) view.findViewById(R.id.menuItemIcon));
				holder.label = (TextView) view.findViewById(R.id.menuItemLabel);

				view.setTag(holder);
			} else {
				holder = (MenuBarItemViewHolder) view.getTag();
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
					// For example, actionId 500 with a title holding both the shop and cart words
					// gets the shop icon, since shop is tested first. actionId 500 with none of
					// the words reaches the last test and gets ic_menu_weshop.
					if (l == 401) {
						j = R.drawable.ic_menu_user;
					} else if (k == 5 && l == 1
							&& s.indexOf(activity.getString(R.string.word_news)) != -1) {
						j = R.drawable.ic_menu_news;
					} else if (l == 500
							&& s.indexOf(activity.getString(R.string.word_shop)) != -1) {
						j = R.drawable.ic_menu_shop;
					} else if (l == 500
							&& s.indexOf(activity.getString(R.string.word_cart)) != -1) {
						j = R.drawable.ic_menu_cart;
					} else if (l == 800) {
						j = R.drawable.ic_menu_map;
					} else if (l == 500
							&& s.indexOf(activity.getString(R.string.word_order)) != -1) {
						j = R.drawable.ic_menu_order;
					} else if (l == 500
							&& s.indexOf(activity.getString(R.string.word_coupon)) != -1) {
						j = R.drawable.ic_menu_coupon;
					} else if (l == 500
							&& s.indexOf(activity.getString(R.string.word_address)) != -1) {
						j = R.drawable.ic_menu_address;
					} else if (s.indexOf(activity.getString(R.string.word_message)) != -1
							|| s.indexOf(activity.getString(R.string.word_mail)) != -1) {
						// From here on actionId is not tested, so any entry whose title holds the
						// message or mail word gets this icon, whatever its actionId.
						j = R.drawable.ic_menu_message;
					} else if (s.indexOf(activity.getString(R.string.word_favorite)) != -1) {
						j = R.drawable.ic_menu_favorite;
					} else if (s.indexOf(activity.getString(R.string.word_search)) != -1) {
						j = R.drawable.ic_menu_search;
					} else if (s.indexOf(activity.getString(R.string.word_setting)) != -1) {
						j = R.drawable.ic_menu_setting;
					} else if (l == 500) {
						j = R.drawable.ic_menu_weshop;
					}
				} catch (Exception exception) {
					// An exception in any test sets j to 0, so the row falls back to iconUrl.
					j = 0;
				}
				if (j != 0) {
					holder.icon.setBackgroundResource(j);
				} else if (!item.iconUrl.equals("")) {
					// The URL is rewritten in the item itself; for example ".../32x32/a.png"
					// becomes ".../64x64/a.png". A second bind finds no "32x32" and leaves it as
					// it is.
					item.iconUrl = item.iconUrl.replace("32x32", "64x64");
					// The loader comes from the menu bar. The image goes into holder.icon, while
					// the bundled case sets the icon's background instead.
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
			// Fixed entries ignore the item's title and iconUrl; their labels come from the menu
			// bar's resources.
			case 100:
				holder.icon.setBackgroundResource(R.drawable.ic_caidan_home);
				holder.label.setText(menuBar.getResources().getString(R.string.home));
				view.setOnClickListener(new GoHomeClickListener(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(R.drawable.ic_menu_share);
				holder.label.setText(menuBar.getResources().getString(R.string.menu_share));
				view.setOnClickListener(new MenuShareClickListener(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(R.drawable.ic_menu_refresh);
				holder.label.setText(menuBar.getResources().getString(R.string.menu_refresh));
				view.setOnClickListener(new MenuBarItemClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(R.drawable.ic_menu_exit);
				holder.label.setText(menuBar.getResources().getString(R.string.menu_exit));
				view.setOnClickListener(new MenuExitClickListener(this));
				break;
			}
		}
		return view;
	}

	/**
	 * menuBar is read by the action, share and exit listeners to close the menu. activity is their
	 * launch and dialog context, and title is the text MenuShareClickListener shares.
	 */
	final BaseMenuBar menuBar;
	Activity activity;
	private LayoutInflater inflater;
	private ArrayList items;
	String title;
}
