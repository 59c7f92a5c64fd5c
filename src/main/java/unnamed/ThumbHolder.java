/*
 * Plain holder for a gallery image cell's picture, title and summary views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery's image cell. */
final class ThumbHolder {
	ImageView image;
	TextView title;
	TextView summary;

	ThumbHolder(GalleryImageAdapter adapter, byte unused) {
	}
}
