package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** Where a list's page stands: {"Page": 1, "PageCount": 3}. */
public class Paging implements Serializable {
	public int page;
	public int pageCount;

	public Paging(JSONObject o) {
		this.page = o.optInt("Page", 1);
		this.pageCount = o.optInt("PageCount", 1);
	}

	/** The paging of a whole answer; null where it has none. */
	static Paging of(JSONObject answer) {
		JSONObject paging = answer.optJSONObject("PageInfo");
		return paging == null ? null : new Paging(paging);
	}
}
