/*
 * Adds nothing to ActionAdapter: it passes the list view, context, image loader and items straight
 * through.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import cn.zhui.client666223.view.CListFullView;

/** The rows of a list page whose answer holds image items instead of records. */
public class ModuleAdapter extends ActionAdapter {

	public ModuleAdapter(CListFullView view, Context context, ImageLoader imageLoader, ArrayList items) {
		super(view, context, imageLoader, items);
	}
}
