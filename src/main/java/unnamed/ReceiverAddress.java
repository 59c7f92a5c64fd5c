/*
 * Parses the status and turns each "Receivers" element into a ReceiverInfo in array order; a
 * missing array leaves the list empty, never null. Being Serializable, it can be put in an Intent
 * extra.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's receiver addresses: {"StatusInfo":..., "Receivers":[...]}. */
public class ReceiverAddress implements Serializable {
	public StatusInfo status;
	public ArrayList receivers = new ArrayList();

	public ReceiverAddress(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONArray list = o.optJSONArray("Receivers");
		for (int i = 0; list != null && i < list.length(); i++)
			this.receivers.add(new ReceiverInfo(list.optJSONObject(i)));
	}
}
