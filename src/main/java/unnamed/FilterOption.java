/*
 * Reads ID and Name with opt calls; a missing ID gives 0, and a missing name gives an empty
 * string.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A choice of the nearby shops' filter: the id that the request sends, and its name. */
public class FilterOption implements Serializable {
	public int id;
	public String name;

	public FilterOption(JSONObject o) {
		this.id = o.optInt("ID");
		this.name = o.optString("Name");
	}
}
