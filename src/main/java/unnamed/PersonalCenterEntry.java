/*
 * Wraps the whole entry object as an ActionItem, so an entry's keys are exactly the action's keys;
 * list() maps each array element through that constructor in array order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry of the personal centre (orders, addresses, coupons, ...): the action that it opens. */
public class PersonalCenterEntry implements Serializable {
	public ActionItem action;

	public PersonalCenterEntry(JSONObject o) {
		this.action = new ActionItem(o);
	}

	/** The entries of a JSON array; none where the array is missing. */
	static ArrayList list(JSONArray array) {
		ArrayList entries = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			entries.add(new PersonalCenterEntry(array.optJSONObject(i)));
		return entries;
	}
}
