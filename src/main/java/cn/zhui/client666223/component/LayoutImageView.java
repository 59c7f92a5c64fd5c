/*
 * Fills itself with rows of three fixed-size rounded image cells, one per ImageSource in the list.
 * Each picture is loaded through the activity's image loader, with the cell's pixel size in the
 * URL and in the load call. Only the cells at index 0 and 8 get click listeners, each given a
 * viewer intent, the whole list and the activity.
 */
package cn.zhui.client666223.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client666223.BaseActivity;
import unnamed.ApiClient;
import unnamed.ImageSource;
import unnamed.ImageUtils;
import unnamed.LayoutImageAltClickListener;
import unnamed.LayoutImageClickListener;

/** The images of a post or comment, laid out in rows. */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * Shows the images (ImageSource) in rows of three. A tap on the first, or on the ninth, opens
	 * the image viewer at it.
	 */
	public void setImageResource(BaseActivity activity, List images) {
		// Clears earlier cells, so each call replaces the images rather than appending to them.
		removeAllViews();
		// 72dp converted to pixels serves as the cell's width and height and as the size requested
		// for the image.
		int size = ImageUtils.dpToPx(activity, 72.0F);
		LinearLayout row = null;
		for (int i = 0; i < images.size(); i++) {
			// Indices 0, 3 and 6 start a new row, so seven images give rows of 3, 3 and 1.
			if (i % 3 == 0) {
				row = new LinearLayout(getContext());
				addView(row);
			}
			RoundImageView image = new RoundImageView(getContext());
			image.setPadding(2, 2, 2, 2);
			row.addView(image, new LinearLayout.LayoutParams(size, size));
			activity.imageLoader.loadImage(activity,
					ApiClient.getImageUrl(activity, ((ImageSource) images.get(i)).url, size, size), image,
					activity.defaultImage, size, size, null, 0);
			Intent viewer = new Intent().setClassName(activity, "cn.zhui.client666223.ImageViewerActivity");
			if (i == 0)
				image.setOnClickListener(new LayoutImageClickListener(this, viewer, images, activity));
			else if (i == 8)
				image.setOnClickListener(new LayoutImageAltClickListener(this, viewer, images, activity));
		}
	}
}
