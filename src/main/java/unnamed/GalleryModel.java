package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a gallery as the server sends it: its status, records or images, the categories to
 * switch between, and the page counts.
 */
public class GalleryModel {
	public static class PageInfo {
		public String title;
		public int count;
		public int pageCount;
	}

	public ActionResponse response;
	public PageInfo pageInfo = new PageInfo();
	public ArrayList records = new ArrayList();
	public ArrayList imageItems = new ArrayList();
	public ArrayList categories;

	public GalleryModel(JSONObject o) {
		this.response = new ActionResponse(o);
		JSONObject page = o.optJSONObject("PageInfo");
		if (page != null) {
			this.pageInfo.title = page.optString("Title");
			this.pageInfo.count = page.optInt("Count");
			this.pageInfo.pageCount = page.optInt("PageCount");
		}
		JSONArray records = o.optJSONArray("ActionRecords");
		for (int i = 0; records != null && i < records.length(); i++)
			this.records.add(new ActionRecord(records.optJSONObject(i)));
		JSONArray images = o.optJSONArray("ImageItems");
		for (int i = 0; images != null && i < images.length(); i++)
			this.imageItems.add(new ImageItem2(images.optJSONObject(i)));
		this.categories = ActionItem.list(o.optJSONArray("Categories"));
	}
}
