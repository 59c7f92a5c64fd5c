/*
 * Parses one list page. The same object also feeds an ActionResponse, which holds the status and
 * actions; records and image items are read from their own arrays, and categories come from
 * ActionItem.list.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a content list, as the list, grid and gallery pages show it: its records (or, where it
 * has none, its image items), the categories that filter it, its paging and title.
 */
public class GalleryModel {
	public ActionResponse response;
	public String title;
	public ArrayList records = new ArrayList();
	public ArrayList imageItems = new ArrayList();
	public ArrayList categories;
	public Paging pageInfo;

	public GalleryModel(JSONObject o) {
		this.response = new ActionResponse(o);
		this.title = o.optString("Title");
		JSONArray array = o.optJSONArray("Records");
		// Both lists are empty, not null, when their arrays are missing, and a page may fill
		// either list or both.
		for (int i = 0; array != null && i < array.length(); i++)
			this.records.add(new ActionRecord(array.optJSONObject(i)));
		array = o.optJSONArray("ImageItems");
		for (int i = 0; array != null && i < array.length(); i++)
			this.imageItems.add(new ImageItem(array.optJSONObject(i)));
		this.categories = ActionItem.list(o.optJSONArray("Categories"));
		this.pageInfo = Paging.of(o);
	}
}
