package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An image entry of a content list, that filters the list when tapped:
 * {"ID": "...", "Title": "...", "ImageUrl": "..."}.
 */
public class ImageItem2 implements Serializable {
	public String id;
	public String title;
	public String imageUrl;

	public ImageItem2(JSONObject o) {
		this.id = o.optString("ID");
		this.title = o.optString("Title");
		this.imageUrl = o.optString("ImageUrl");
	}
}
