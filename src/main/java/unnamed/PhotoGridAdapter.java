/*
 * Serves the album view's shared selection state: paths supply the count and the items, and a
 * parallel selected list, read by the same position, picks each cell's background. Each call asks
 * the activity's imageLoader for the image again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.component.RoundImageView;
import cn.zhui.client666223.view.WeShopAlbumView;

/** The device's photos of the album view; a chosen one shows in a coloured frame. */
public final class PhotoGridAdapter extends BaseAdapter {
	private final WeShopAlbumView albumView;

	public PhotoGridAdapter(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	public int getCount() {
		return WeShopAlbumView.getSelectedState(albumView).paths.size();
	}

	public Object getItem(int position) {
		return WeShopAlbumView.getSelectedState(albumView).paths.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is; only a new one gets its size, scaling and padding.
		RoundImageView image = (RoundImageView) convertView;
		if (image == null) {
			// Four cells per grid width: a 720-pixel grid gives 180 by 180 cells.
			int size = parent.getWidth() / 4;
			image = new RoundImageView(parent.getContext());
			image.setLayoutParams(new AbsListView.LayoutParams(size, size));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setPadding(6, 6, 6, 6);
		}
		// selected must hold at least as many entries as paths, since it is read with the same
		// position.
		boolean selected = (Boolean) WeShopAlbumView.getSelectedState(albumView).selected.get(position);
		image.setBackgroundResource(selected ? R.color.photo_selected : android.R.color.transparent);
		WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView),
				getItem(position) + "", image, null, 0, 0, null, 5);
		return image;
	}
}
