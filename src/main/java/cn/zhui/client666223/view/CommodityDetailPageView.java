/*
 * Adds nothing to the content page. init must still be called before it shows anything.
 */
package cn.zhui.client666223.view;

import android.content.Context;

/** A goods page: its title, description and pictures, shown and laid out as a content page. */
public class CommodityDetailPageView extends ContentShowView {

	public CommodityDetailPageView(Context context) {
		super(context);
	}
}
