/*
 * The constructors nest: WeiboDetail reads "Data" and "PageInfo", Data reads "Comments", and
 * Comments turns each element of "Items" into a FeedItem.
 */
package unnamed;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * A page of a micro-blog entry's comments: the status, the entries, and the next page's mark
 * (null on the last page).
 */
public class WeiboDetail {
	public ActionResponse status;
	public Data data;
	public PageInfo pageInfo;

	public WeiboDetail(JsonNode o) throws JSONException {
		this.status = new ActionResponse(o);
		this.data = new Data(o.getObject("Data"));
		this.pageInfo = new PageInfo(o.getObject("PageInfo"));
	}

	public static class Data {
		public Comments comments;

		Data(JsonNode o) throws JSONException {
			this.comments = new Comments(o.getObject("Comments"));
		}
	}

	public static class Comments {
		public ArrayList items = new ArrayList();
		public String next;

		Comments(JsonNode o) {
			for (int i = 0; o.optJSONArray("Items") != null && i < o.optJSONArray("Items").length(); i++)
				this.items.add(new FeedItem(o.optJSONArray("Items").optJSONObject(i)));
			// Giving optString a null fallback makes a missing "Next" null, and null marks the
			// last page.
			this.next = o.optString("Next", null);
		}
	}

	public static class PageInfo {
		public int currentPage;

		PageInfo(JsonNode o) {
			// A missing "CurrentPage" reads as page 1.
			this.currentPage = o.optInt("CurrentPage", 1);
		}
	}
}
