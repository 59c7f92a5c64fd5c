/*
 * A SimpleAdapter with nothing added: in each row, the map value under from[i] is bound to the
 * view with id to[i] in the given row layout.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** A list of text rows, each row's texts taken from its map by the given keys. */
public class TextListAdapter extends SimpleAdapter {

	public TextListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
