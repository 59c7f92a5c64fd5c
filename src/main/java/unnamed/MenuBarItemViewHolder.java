/*
 * Holds a menu row's icon and label; the constructor keeps nothing of the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one menu bar entry. */
final class MenuBarItemViewHolder {
	ImageView icon;
	TextView label;

	MenuBarItemViewHolder(MenuBarAdapter adapter) {
	}
}
