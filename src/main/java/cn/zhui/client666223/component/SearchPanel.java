/*
 * Shows or hides itself: toggle switches between visible and gone, and collapse always hides.
 */
package cn.zhui.client666223.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** The shop's categories under its search bar: opened by the category button, closed by a touch elsewhere. */
public class SearchPanel extends LinearLayout {
	public SearchPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void toggle() {
		// INVISIBLE also counts as not visible, so toggle shows the panel from either hidden
		// state.
		setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void collapse() {
		setVisibility(View.GONE);
	}
}
