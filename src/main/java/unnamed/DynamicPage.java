/*
 * Reads one page of dynamics: the status and paging through their of helpers, then each Dynamics
 * element as a DynamicItem in server order; a missing array leaves the list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of friends' dynamics: {"StatusInfo", "PageInfo", "Dynamics": [DynamicItem]}. */
public class DynamicPage implements Serializable {
	public StatusInfo status;
	public Paging paging;
	public ArrayList dynamics = new ArrayList();

	public DynamicPage(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.paging = Paging.of(o);
		JSONArray dynamics = o.optJSONArray("Dynamics");
		for (int i = 0; dynamics != null && i < dynamics.length(); i++)
			this.dynamics.add(new DynamicItem(dynamics.optJSONObject(i)));
	}
}
