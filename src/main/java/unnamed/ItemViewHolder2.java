package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one menu bar entry. */
final class ItemViewHolder2 {
	ImageView icon;
	TextView label;

	ItemViewHolder2(MenuBarAdapter adapter) {
	}
}
