/*
 * Plain holder for a category entry's text view and icon view, which its adapter sets.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery's category entry. */
final class TextHolder {
	TextView text;
	ImageView icon;

	TextHolder(GalleryTextAdapter adapter) {
	}
}
