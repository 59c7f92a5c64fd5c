package cn.zhui.client666223.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The container that BaseActivity hands to a loader for the page's view. */
public class LayoutRelative extends RelativeLayout {

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
