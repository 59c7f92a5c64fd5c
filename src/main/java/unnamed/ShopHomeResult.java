/*
 * Reads a shop home answer in one pass of the constructor. It takes the status from the nested
 * "StatusInfo", the title, each "Categories" entry as a Category holding its "CID" and "Name", and
 * the goods list that GoodsItem.list builds from "Items".
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A shop's home: its name, its categories and the goods that it shows first. */
public class ShopHomeResult implements Serializable {
	/** A category of the shop's goods, that a search can be limited to. */
	public static class Category implements Serializable {
		public long id;
		public String name;
	}

	public StatusInfo status;
	public String title;
	public ArrayList categories = new ArrayList();
	/** The goods, as GoodsItem. */
	public ArrayList goods;

	public ShopHomeResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.title = o.optString("Title");
		JSONArray array = o.optJSONArray("Categories");
		// The null test sits in the loop condition, so a missing "Categories" array leaves
		// categories empty instead of failing; the list is never null.
		for (int i = 0; array != null && i < array.length(); i++) {
			Category category = new Category();
			category.id = array.optJSONObject(i).optLong("CID");
			category.name = array.optJSONObject(i).optString("Name");
			this.categories.add(category);
		}
		this.goods = GoodsItem.list(o.optJSONArray("Items"));
	}
}
