/*
 * Copies "Time" and "Description" as sent, "" when missing; dateLabel is not read from JSON and
 * starts empty.
 */
package unnamed;

import org.json.JSONObject;

/** One step of a shipment: when ("yyyy-MM-dd HH:mm:ss"), what happened, and the day label it shows. */
public class LogisticEntry {
	public String time;
	public String description;
	public String dateLabel = "";

	public LogisticEntry(JSONObject o) {
		this.time = o.optString("Time");
		this.description = o.optString("Description");
	}
}
