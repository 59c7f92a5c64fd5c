/*
 * A holder for a row's title and icon views, filled by its adapter; the adapter argument is not
 * kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a category row, kept in the row's tag. */
final class GridItemHolder {
	TextView titleView;
	ImageView iconView;

	GridItemHolder(GridItemAdapter adapter) {
	}
}
