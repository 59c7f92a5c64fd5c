/*
 * Parses the shipping record: status from the shared reader, then each entry under Data.Entries in
 * server order. data and its list always exist, so a missing Data or Entries leaves an empty list
 * rather than null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The shipping record of an order: {"StatusInfo", "Data": {"Entries": [{"Time", "Description"}]}}, newest first. */
public class LogisticInfo {
	public StatusInfo status;
	public Data data = new Data();

	public LogisticInfo(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONObject data = o.optJSONObject("Data");
		JSONArray array = data == null ? null : data.optJSONArray("Entries");
		for (int i = 0; array != null && i < array.length(); i++)
			this.data.entries.add(new LogisticEntry(array.optJSONObject(i)));
	}

	public static class Data {
		public ArrayList entries = new ArrayList();
	}
}
