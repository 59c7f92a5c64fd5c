/*
 * Removes one photo from WeShopAlbumView's shared photo list when its row is tapped. It first
 * unchecks the photo in the selection state, then refreshes the counter and both adapters.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopAlbumView;

final class PhotoRemoveClickListener implements View.OnClickListener {
	private AlbumAdapter adapter;
	private int position;

	PhotoRemoveClickListener(AlbumAdapter adapter, int position) {
		this.adapter = adapter;
		// The position is fixed at bind time; AlbumAdapter sets a fresh listener on each bind, so
		// positions follow the list after notifyDataSetChanged.
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		MediaItem item = (MediaItem) WeShopAlbumView.getPhotoList(adapter.albumView).get(this.position);
		if (item.type == 1) {
			// Every selection entry whose path matches is unchecked, so duplicate entries are all
			// cleared.
			for (int i = 0; i < WeShopAlbumView.getSelectedState(adapter.albumView).paths.size(); i++) {
				if ((WeShopAlbumView.getSelectedState(adapter.albumView).paths.get(i) + "").equals(((MediaItem) WeShopAlbumView.getPhotoList(adapter.albumView).get(this.position)).path)) {
					WeShopAlbumView.getSelectedState(adapter.albumView).selected.set(i, false);
				}
			}
			WeShopAlbumView.getGridAdapter(adapter.albumView).notifyDataSetChanged();
		}

		WeShopAlbumView.getPhotoList(adapter.albumView).remove(this.position);
		WeShopAlbumView.setCount(adapter.albumView, adapter.getCount());
		// The counter uses AlbumAdapter's count, which is one less than the list size: removing
		// one entry from a list of 5 leaves 4 and shows "3/9".
		WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount() + "/9");
		WeShopAlbumView.getPreviewAdapter(adapter.albumView).notifyDataSetChanged();
	}
}
