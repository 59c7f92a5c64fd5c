/*
 * Parses one page of search results: the status, the Items array through GoodsItem.list, and the
 * page numbers. When PageInfo is absent, pageInfo still exists with both numbers at 0, so a page
 * count of 0 means the answer gave none.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** A page of the goods that a search in a shop found. */
public class SearchItemsResult {
	/** Which page this is, of how many. */
	public static class PageInfo {
		public int currentPage;
		public int pageCount;
	}

	public StatusInfo status;
	/** The goods, as GoodsItem. */
	public ArrayList items;
	public PageInfo pageInfo = new PageInfo();

	public SearchItemsResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.items = GoodsItem.list(o.optJSONArray("Items"));
		JSONObject page = o.optJSONObject("PageInfo");
		if (page != null) {
			this.pageInfo.currentPage = page.optInt("CurrentPage");
			this.pageInfo.pageCount = page.optInt("PageCount");
		}
	}
}
