/*
 * Shows each image item as a bare ImageView sized to the view's image width and height, with items
 * read from getImageItems at construction. Each bind loads the item's image and attaches a
 * GalleryThumbClickListener for that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryThumbAdapter extends BaseAdapter {
	final CListGalleryView view;
	/**
	 * Package-visible so that GalleryRefreshTask can reassign it before notifyDataSetChanged.
	 */
	ArrayList items;
	private BaseActivity activity;

	GalleryThumbAdapter(CListGalleryView view,
			BaseActivity activity) {
		super();
		this.view = view;
		this.items = CListGalleryView.getImageItems(view);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ImageView imageView = null;
		// Only a new view is sized and configured. A recycled view is cast straight to ImageView.
		if (convertView == null) {
			ImageItem firstItem = (ImageItem) this.items
					.get(position);
			// A null item with no view to reuse makes this return null.
			if (firstItem == null) {
				return imageView;
			}

			imageView = new ImageView(this.activity);
			imageView
					.setLayoutParams(new Gallery.LayoutParams(
							CListGalleryView.getImageWidth(view),
							CListGalleryView.getImageHeight(view)));
			// CENTER draws the image unscaled in the middle of the cell.
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (ImageView) convertView;
		}

		ImageItem imageItem = (ImageItem) this.items.get(position);
		activity.imageLoader.loadImage(
				activity,
				ApiClient.getImageUrl(activity, imageItem.imageUrl,
						CListGalleryView.getImageWidth(view),
						CListGalleryView.getImageHeight(view)),
				imageView, activity.defaultImage,
						CListGalleryView.getImageWidth(view),
						CListGalleryView.getImageHeight(view), null, 0);
		imageView.setClickable(true);
		imageView
				.setOnClickListener(new GalleryThumbClickListener(this,
						imageItem));
		return imageView;
	}
}
