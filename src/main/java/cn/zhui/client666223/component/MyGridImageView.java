/*
 * A RoundImageView whose only addition is CENTER_CROP scaling when square is true. Otherwise the
 * ImageView default scaling stays.
 */
package cn.zhui.client666223.component;

import android.content.Context;
import android.widget.ImageView;

/** A grid cell's image; a square one crops its image to fill the cell. */
public class MyGridImageView extends RoundImageView {

	public MyGridImageView(Context context, boolean square) {
		super(context);
		if (square)
			setScaleType(ImageView.ScaleType.CENTER_CROP);
	}
}
