package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** An image of a list page that opens the list again with its link parameter. */
public class ImageItem2 implements Serializable {
	public String imageUrl;
	public String linkParam;

	public ImageItem2(JSONObject o) {
		this.imageUrl = o.optString("ImageUrl");
		this.linkParam = o.optString("LinkParam");
	}
}
