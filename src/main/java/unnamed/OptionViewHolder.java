/*
 * Plain holder of one label view and one icon view; the adapter argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Caches an options row's views. */
final class OptionViewHolder {
	TextView label;
	ImageView icon;

	OptionViewHolder(OptionListAdapter parent) {
	}
}
