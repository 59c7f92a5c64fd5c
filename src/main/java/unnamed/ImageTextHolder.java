/*
 * Holds a gallery cell's four views for reuse; the constructor ignores both of its arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery's product cell. */
final class ImageTextHolder {
	ImageView image;
	TextView name;
	TextView price;
	TextView originalPrice;

	ImageTextHolder(GalleryImageAdapter adapter, byte unused) {
	}
}
