/*
 * Holds the icon and label views of one row in the image viewer's action list.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an entry of the image viewer's actions. */
final class ActionViewHolder {
	ImageView icon;
	TextView label;

	ActionViewHolder(ActionListAdapter adapter) {
	}
}
