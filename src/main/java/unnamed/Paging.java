/*
 * Reads paging counters from a "PageInfo" object, with page and pageCount defaulting to 1 and
 * count and nextPage to 0.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** Where a list's page stands: {"Page": 1, "PageCount": 3}. */
public class Paging implements Serializable {
	public int page;
	public int pageCount;
	/** How many records the list holds in all. */
	public int count;
	/** The page to ask for next; the current page once the last has come. */
	public int nextPage;

	public Paging(JSONObject o) {
		this.page = o.optInt("Page", 1);
		this.pageCount = o.optInt("PageCount", 1);
		this.count = o.optInt("Count");
		this.nextPage = o.optInt("NextPage");
	}

	/** The paging of a whole answer; one page where it has none. */
	static Paging of(JSONObject answer) {
		JSONObject paging = answer.optJSONObject("PageInfo");
		// An empty object stands in for a missing "PageInfo", so callers always get an instance,
		// never null.
		return new Paging(paging == null ? new JSONObject() : paging);
	}
}
