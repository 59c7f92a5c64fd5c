/*
 * Parses a goods entry with opt calls, so missing keys give empty strings. list turns an array
 * into entries in order and gives an empty list for a null array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A goods item of a shop's lists: its title, price and picture, and the action that opens its detail. */
public class GoodsItem implements Serializable {
	public String title;
	public String price;
	public String imageUrl;
	public ActionItem actionItem;

	public GoodsItem(JSONObject o) {
		this.title = o.optString("Title");
		this.price = o.optString("Price");
		this.imageUrl = o.optString("ImageUrl");
		JSONObject action = o.optJSONObject("ActionItem");
		// A missing ActionItem still gives an ActionItem, parsed from an empty object, so
		// actionItem is never null and taps need no null check.
		this.actionItem = new ActionItem(action == null ? new JSONObject() : action);
	}

	/** The goods of a JSON array; none where the array is missing. */
	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new GoodsItem(array.optJSONObject(i)));
		return items;
	}
}
