/*
 * Footer view for a list that loads more on demand. It inflates load_more_footer and keeps its
 * container, icon and message. setState shows or hides the icon and message, setBottomMargin and
 * getBottomMargin move the container's bottom margin, and collapse and expand set its height to
 * zero or back to wrap content.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.component.XListView;

/**
 * 
* @ClassName: LoadMoreFooter
* @Description: 列表底部视图
*
 */
public final class LoadMoreFooter extends LinearLayout {

	/**
	 * setState uses these three values; any other value shows the load-more text.
	 */
	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_LOADING = 2;
	private View container;
	private View icon;
	private TextView messageText;
	private Context context;

	public LoadMoreFooter(XListView listView, Context context) {
		super(context);
		this.context = context;

		LinearLayout footer = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.load_more_footer, null);
		
		addView(footer);
		
		footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		container = footer.findViewById(R.id.load_more_footer_container);
		icon = footer.findViewById(R.id.load_more_footer_icon);
		messageText = (TextView) footer
				.findViewById(R.id.load_more_footer_message);
	}

	public final void setState(int state) {
		// Both are hidden first so each state below shows only what it needs.
		messageText.setVisibility(View.INVISIBLE);
		icon.setVisibility(View.INVISIBLE);
		
		if (state == STATE_READY) {
			messageText.setVisibility(View.VISIBLE);
			messageText.setText(R.string.xlistview_pull_to_refresh);
		} else if (state == STATE_LOADING) {
			icon.setVisibility(View.VISIBLE);
			messageText.setVisibility(View.VISIBLE);
		} else if (state == STATE_NORMAL) {
			// GONE rather than INVISIBLE, so in the normal state the two take no space.
			messageText.setVisibility(View.GONE);
			icon.setVisibility(View.GONE);
		} else {
			messageText.setVisibility(View.VISIBLE);
			messageText.setText(R.string.xlistview_load_more);
		}
	}

	public final void setBottomMargin(int height) {
		// A negative height is ignored, so the margin never goes below zero here.
		if (height < 0)
			return;
		
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container
				.getLayoutParams();
		layoutParams.bottomMargin = height;
		container.setLayoutParams(layoutParams);
	}

	/**
	 * Reads back what setBottomMargin last set, or the layout's default.
	 */
	public final int getBottomMargin() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container
				.getLayoutParams();
		return layoutParams.bottomMargin;
	}

	public final void collapse() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container
				.getLayoutParams();
		// A height of 0 hides the footer's contents while the footer stays in the list.
		layoutParams.height = 0;
		container.setLayoutParams(layoutParams);
	}

	public final void expand() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container
				.getLayoutParams();
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		container.setLayoutParams(layoutParams);
	}

}
