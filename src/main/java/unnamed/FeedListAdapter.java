/*
 * An ArrayAdapter on the simple_list_item_1 layout, so each row shows an item's toString; items is
 * the same list object the base adapter was given.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** Shows a micro-blog's entries, one line each; its items list is the one that the page fills. */
public class FeedListAdapter extends ArrayAdapter {
	public ArrayList items;

	public FeedListAdapter(Context context, ArrayList items) {
		super(context, android.R.layout.simple_list_item_1, items);
		this.items = items;
	}
}
