/*
 * Parses one record of a list page from JSON. Missing objects get defaults, so a parsed record
 * always has a detail and an action list. Its product fields are empty strings rather than null
 * whenever Extra is present.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One record of a list page: its image, title and summary, the actions that a tap on it offers,
 * its detail (with the place it stands at), and, for extra type 1, a product with its name and
 * prices.
 */
public class ActionRecord implements Serializable {
	/** A product that a record shows: every field is there, empty where the server sends none. */
	public static class Product implements Serializable {
		public String imageUrl;
		public String name;
		public String price;
		public String originalPrice;
	}

	/** What a record shows besides its image and texts; type 1 is a product. */
	public static class Extra implements Serializable {
		public int type;
		public Product product = new Product();
	}

	public String title = "";
	public String summary = "";
	public String imageUrl = "";
	/**
	 * Null when the answer has no Extra object, so readers must check it before reading
	 * extra.type.
	 */
	public Extra extra;
	public RecordDetail detail;
	public ArrayList actions = new ArrayList();

	/**
	 * The no-argument constructor leaves extra and detail null. Only the JSON constructor fills
	 * them.
	 */
	public ActionRecord() {
	}

	public ActionRecord(JSONObject o) {
		this.title = o.optString("Title");
		this.summary = o.optString("Summary");
		this.imageUrl = o.optString("ImageUrl");
		JSONObject extra = o.optJSONObject("Extra");
		if (extra != null) {
			this.extra = new Extra();
			this.extra.type = extra.optInt("Type");
			JSONObject product = extra.optJSONObject("Product");
			// A missing Product is read as an empty object, so the four product fields become
			// empty strings, never null.
			if (product == null)
				product = new JSONObject();
			this.extra.product.imageUrl = product.optString("ImageUrl");
			this.extra.product.name = product.optString("Name");
			this.extra.product.price = product.optString("Price");
			this.extra.product.originalPrice = product.optString("OriginalPrice");
		}
		JSONObject detail = o.optJSONObject("Detail");
		// An absent Detail gives a detail built from an empty object, so detail is never null
		// after this constructor.
		this.detail = new RecordDetail(detail == null ? new JSONObject() : detail);
		this.actions = ActionItem.list(o.optJSONArray("ActionItems"));
	}
}
