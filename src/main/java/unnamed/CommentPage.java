/*
 * Parses a page of comments. Without "PageInfo" the paging stays 0 of 0, and without "Comments"
 * the list stays empty. Each comment becomes a ReplyItem, in the server's order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of comments: {"StatusInfo": ..., "PageInfo": {"PageIndex": 1, "PageCount": 3}, "Comments": [...]}. */
public class CommentPage {
	public static class Paging {
		public int pageIndex;
		public int pageCount;
	}

	public StatusInfo status;
	/**
	 * Created at declaration, so paging is never null even when "PageInfo" is missing.
	 */
	public Paging paging = new Paging();
	/** The page's comments, as ReplyItem. */
	public ArrayList comments = new ArrayList();

	public CommentPage(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONObject page = o.optJSONObject("PageInfo");
		if (page != null) {
			this.paging.pageIndex = page.optInt("PageIndex");
			this.paging.pageCount = page.optInt("PageCount");
		}
		JSONArray items = o.optJSONArray("Comments");
		for (int i = 0; items != null && i < items.length(); i++)
			this.comments.add(new ReplyItem(items.optJSONObject(i)));
	}
}
