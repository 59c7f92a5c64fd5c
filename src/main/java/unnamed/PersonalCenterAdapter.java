/*
 * Shows a list of PersonalCenterEntry objects as rows carrying each entry's action title. Rows are
 * inflated once and reused through a PersonalCenterViewHolder kept in the view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopPersonalCenterView;

/** The personal centre's entries; the row and its arrow open the entry's page. */
public final class PersonalCenterAdapter extends BaseAdapter {
	final BaseActivity activity;
	final WeShopPersonalCenterView centerView;
	private ArrayList entries;

	public PersonalCenterAdapter(BaseActivity activity, WeShopPersonalCenterView centerView, ArrayList entries) {
		this.activity = activity;
		this.centerView = centerView;
		this.entries = entries;
	}

	public int getCount() {
		return entries.size();
	}

	public Object getItem(int position) {
		return entries.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PersonalCenterViewHolder holder;
		// Only a fresh row looks its views up; a recycled one finds them in its tag, which spares
		// findViewById calls while scrolling.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.personal_center_item, parent, false);
			holder = new PersonalCenterViewHolder(centerView);
			holder.nameText = (TextView) convertView.findViewById(R.id.pcEntryTitle);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.pcEntryArrow);
			convertView.setTag(holder);
		} else
			holder = (PersonalCenterViewHolder) convertView.getTag();
		PersonalCenterEntry entry = (PersonalCenterEntry) entries.get(position);
		holder.nameText.setText(entry.action.title);
		// Set on every call, not only on inflation, because a recycled row must now open the entry
		// it currently shows rather than the one it showed before.
		convertView.setOnClickListener(new PersonalCenterItemClickListener(this, entry));
		// The arrow gets its own listener for the same entry, so tapping it opens the entry too.
		holder.arrowImage.setOnClickListener(new PersonalCenterItemClickListener(this, entry));
		return convertView;
	}
}
