/*
 * Reads the status and turns each element of Items into a FreightItem, in order; a missing array
 * leaves items empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The freight of each seller for a receiver: {"Items":[{"SellerID":..,"Quote":{..}}]}. */
public class FreightResult {
	public StatusInfo status;
	public ArrayList items = new ArrayList();

	public FreightResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONArray list = o.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++)
			this.items.add(new FreightItem(list.optJSONObject(i)));
	}
}
