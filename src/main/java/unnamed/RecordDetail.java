/*
 * Wraps a record's MapItem. A missing MapItem key still yields a MapItem built from an empty
 * object, so mapItem is never null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The detail of a list record: the place on the map that it stands for. */
public class RecordDetail implements Serializable {
	public MapItem mapItem;

	public RecordDetail(JSONObject o) {
		JSONObject map = o.optJSONObject("MapItem");
		this.mapItem = new MapItem(map == null ? new JSONObject() : map);
	}
}
