/*
 * Reads two strings from one JSON object, each empty rather than null when its key is missing.
 */
package unnamed;

import org.json.JSONObject;

/** An image that a post or comment shows: its address, and the source id that the image viewer opens. */
public class ImageSource {
	public String sourceId;
	public String url;

	public ImageSource(JSONObject o) {
		this.sourceId = o.optString("SourceID");
		this.url = o.optString("Url");
	}
}
