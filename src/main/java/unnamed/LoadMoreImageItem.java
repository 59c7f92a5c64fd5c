/*
 * An ImageItem built from an empty JSON object, told apart from real entries by its class.
 */
package unnamed;

import org.json.JSONObject;

/** The "load more" entry that may end a page's images; it is dropped before the next page joins. */
final class LoadMoreImageItem extends ImageItem {
	LoadMoreImageItem() {
		super(new JSONObject());
	}
}
