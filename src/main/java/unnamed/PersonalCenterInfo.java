/*
 * content is set only when the answer has an "Entries" key; if that key holds no array, list
 * receives null and content becomes an empty list.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** The personal centre's entries as loaded again; null content where the answer has none. */
public class PersonalCenterInfo {
	public StatusInfo status;
	public ArrayList content;

	public PersonalCenterInfo(JSONObject o) {
		this.status = StatusInfo.of(o);
		if (o.has("Entries"))
			this.content = PersonalCenterEntry.list(o.optJSONArray("Entries"));
	}
}
