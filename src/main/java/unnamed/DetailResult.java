/*
 * Reads the status plus the Description and Specs strings, each empty rather than null when its
 * key is missing.
 */
package unnamed;

import org.json.JSONObject;

/** A goods item's description and specs, that its two detail tabs show. */
public class DetailResult {
	public StatusInfo status;
	public String description;
	public String specs;

	public DetailResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.description = o.optString("Description");
		this.specs = o.optString("Specs");
	}
}
