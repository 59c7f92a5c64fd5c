/*
 * Clips itself to a rounded rectangle through an outline provider, so any image set on it is drawn
 * with rounded corners.
 */
package cn.zhui.client666223.component;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** An image view with rounded corners, that the app's image loader fills. */
public class RoundImageView extends ImageView {

	public RoundImageView(Context context) {
		this(context, null);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOutlineProvider(new ViewOutlineProvider() {
			public void getOutline(View view, Outline outline) {
				// The corner radius is an eighth of the width, read at each outline query, so a
				// 72-pixel view gets 9-pixel corners.
				outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getWidth() / 8f);
			}
		});
		// Without this flag the outline would only shape the shadow. Clipping is what rounds the
		// drawn image.
		setClipToOutline(true);
	}
}
