/*
 * Binds DynamicItem entries to rows of the dynamic_item layout for a list that LoadMoreListAdapter
 * pages. The base class gets the same activity, callback and list, and this class supplies the
 * counts and the row views. Rows are reused through a DynamicViewHolder kept in each view's tag,
 * so findViewById runs only when a view is first inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.LayoutImageView;
import cn.zhui.client666223.component.RoundImageView;

/** The rows of the friends' dynamics: avatar, name, time, title, text and images; the last row asks for more. */
public final class DynamicAdapter extends LoadMoreListAdapter {
	/** The dynamics (DynamicItem) that the rows show. */
	public ArrayList items;
	/**
	 * Supplies the inflater's context, the image loader and the default image.
	 */
	private final BaseActivity activity;

	public DynamicAdapter(BaseActivity activity, LoadMoreCallback callback, ArrayList items) {
		super(activity, callback, items);
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * The position doubles as the id, so an id follows the row's place and not the dynamic it
	 * shows.
	 */
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		DynamicViewHolder holder;
		// A convert view whose tag is not a DynamicViewHolder is not reused; a fresh row is
		// inflated instead.
		if (convertView != null && convertView.getTag() instanceof DynamicViewHolder) {
			holder = (DynamicViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.dynamic_item, parent, false);
			holder = new DynamicViewHolder(null);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.dynamic_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.dynamic_time);
			holder.titleText = (TextView) convertView.findViewById(R.id.dynamic_title);
			holder.contentText = (TextView) convertView.findViewById(R.id.dynamic_content);
			holder.imageLayout = (LayoutImageView) convertView.findViewById(R.id.dynamic_images);
			convertView.setTag(holder);
		}
		DynamicItem item = (DynamicItem) this.items.get(position);
		// A shared dynamic shows the one that it shares.
		DynamicItem shown = item.type == 4 ? item.detail : item;
		// The avatar loads at 48 by 48. The avatar and the name come from the outer item even for
		// a share; only the title, text and images come from the shared one.
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.avatarUrl, 48, 48),
				holder.avatar, this.activity.defaultImage, 48, 48, null, 0);
		holder.nameText.setText(item.userName);
		holder.timeText.setText(item.time);
		holder.titleText.setText(shown.title);
		holder.contentText.setText(shown.content);
		holder.imageLayout.setImageResource(this.activity, shown.images);
		// The image area collapses when there are no images, so a row without images takes no
		// space for them.
		holder.imageLayout.setVisibility(shown.images.size() > 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
