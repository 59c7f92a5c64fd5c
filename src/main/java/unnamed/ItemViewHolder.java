/*
 * Holds the icon, title and badge views of a home cell; the constructor keeps nothing of the
 * adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one home cell. */
final class ItemViewHolder {
	ImageView iconView;
	TextView titleView;
	TextView badgeView;

	ItemViewHolder(ItemAdapter adapter) {
	}
}
