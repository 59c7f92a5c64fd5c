/*
 * Parses the status and turns each "Orders" element into an OrderGroup, in array order; a missing
 * array leaves an empty list, never null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of the user's orders: {"StatusInfo": ..., "Orders": [order, ...]}. */
public class OrderList {
	public StatusInfo status;
	public ArrayList orders = new ArrayList();

	public OrderList(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONArray array = o.optJSONArray("Orders");
		for (int i = 0; array != null && i < array.length(); i++)
			this.orders.add(new OrderGroup(array.optJSONObject(i)));
	}
}
