/*
 * Backs a photo grid or list with WeShopAlbumView's shared photo list and reads that list again on
 * every call. getView binds each row to an ImageView and gives the row a PhotoRemoveClickListener.
 * That listener removes the entry from the same list and then asks this adapter for its new count.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter {

	final WeShopAlbumView albumView;

	public AlbumAdapter(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	@Override
	public final Object getItem(int position) {
		return (MediaItem) WeShopAlbumView.getPhotoList(albumView).get(position);
	}

	@Override
	public final int getCount() {
		// The last list entry is never shown as a row, so a list of 4 entries gives 3 rows.
		return WeShopAlbumView.getPhotoList(albumView).size() - 1;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {

		final MediaItem item = (MediaItem) WeShopAlbumView.getPhotoList(albumView).get(position);
		if (item != null) {
			ImageView imageView;
			// A recycled view is reused only if it carries the ImageView tag set below, and the
			// tag saves a findViewById on each bind.
			if (convertView == null || convertView.getTag() == null) {
				convertView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.shopcircle_add_image_item, null);
				imageView = (ImageView) convertView.findViewById(R.id.add_image_item_img);
				convertView.setTag(imageView);
			} else {
				imageView = (ImageView) convertView.getTag();
			}

			// Only items of type 1 get an image requested here.
			if (item.type == 1) {
				WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), item.path + "", imageView, null, 0, 0, null, 5);
			}

			// A new listener is set on every bind, so the captured position matches the row's
			// place in the list at that bind.
			convertView.setOnClickListener(new PhotoRemoveClickListener(this, position));
		}
		return convertView;
	}
}
