/*
 * Parses a list answer: the status fields through ActionResponse on the same object, and each
 * Records entry as an ActionRecord, in order. A missing Records array leaves the list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A content list as the server sends it: its status and its records. */
public class RecordList {
	public ActionResponse response;
	public ArrayList records = new ArrayList();

	public RecordList(JSONObject o) {
		this.response = new ActionResponse(o);
		JSONArray array = o.optJSONArray("Records");
		for (int i = 0; array != null && i < array.length(); i++)
			this.records.add(new ActionRecord(array.optJSONObject(i)));
	}
}
