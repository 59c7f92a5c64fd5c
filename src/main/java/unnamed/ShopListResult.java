/*
 * Reads one page of the nearby shops list. It takes the status and paging from the answer, then
 * the notice, then each "Shops" element as a ShopInfo and each "Filters" element as a
 * FilterOption, in the answer's order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the shops near the location: {"StatusInfo", "PageInfo", "Notice", "Filters": [{"ID",
 * "Name"}], "Shops": [ShopInfo]}.
 */
public class ShopListResult implements Serializable {
	public StatusInfo status;
	public Paging paging;
	/** A notice to show with the list; empty for none. */
	public String notice;
	public ArrayList shops = new ArrayList();
	/** The choices of the filter, as FilterOption. */
	public ArrayList filters = new ArrayList();

	public ShopListResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.paging = Paging.of(o);
		this.notice = o.optString("Notice");
		JSONArray shops = o.optJSONArray("Shops");
		// A missing array leaves its list empty and never null, so callers can read its size
		// directly.
		for (int i = 0; shops != null && i < shops.length(); i++)
			this.shops.add(new ShopInfo(shops.optJSONObject(i)));
		JSONArray filters = o.optJSONArray("Filters");
		for (int i = 0; filters != null && i < filters.length(); i++)
			this.filters.add(new FilterOption(filters.optJSONObject(i)));
	}
}
