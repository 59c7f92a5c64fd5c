/*
 * Copies four string fields from one JSON object; optString makes any missing key an empty string
 * rather than null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An image entry of a content list: {"ID": "...", "Title": "...", "ImageUrl": "...",
 * "LinkParam": "..."}; a tap filters the list, or loads the gallery with the link's parameter.
 */
public class ImageItem implements Serializable {
	public String id;
	public String title;
	public String imageUrl;
	public String linkParam;

	public ImageItem(JSONObject o) {
		this.id = o.optString("ID");
		this.title = o.optString("Title");
		this.imageUrl = o.optString("ImageUrl");
		this.linkParam = o.optString("LinkParam");
	}
}
