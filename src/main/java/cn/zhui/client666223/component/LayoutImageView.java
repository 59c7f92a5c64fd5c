package cn.zhui.client666223.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The images of a post or comment, laid out in rows. */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
}
