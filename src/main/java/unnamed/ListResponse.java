/*
 * Parses a list page: status and paging come from the shared StatusInfo and Paging readers, and
 * each "Items" entry becomes a ListItem in server order. A missing array leaves items empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of a plain list: its status, rows (ListItem) and paging (null where it has none). */
public class ListResponse {
	public StatusInfo status;
	public ArrayList items = new ArrayList();
	public Paging paging;

	public ListResponse(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONArray array = o.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			this.items.add(new ListItem(array.optJSONObject(i)));
		this.paging = Paging.of(o);
	}
}
