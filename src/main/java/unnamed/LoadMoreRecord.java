/*
 * An ActionRecord built from an empty JSON object, marked by its class alone.
 */
package unnamed;

import org.json.JSONObject;

/** The "load more" entry that may end a page's records; it is dropped before the next page joins. */
final class LoadMoreRecord extends ActionRecord {
	LoadMoreRecord() {
		super(new JSONObject());
	}
}
