package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One record of a content list: its detail (with the place it stands at) and its actions.
 */
public class ActionRecord implements Serializable {
	public RecordDetail detail;
	public ArrayList actions;

	public ActionRecord(JSONObject o) {
		JSONObject detail = o.optJSONObject("Detail");
		this.detail = new RecordDetail(detail == null ? new JSONObject() : detail);
		this.actions = ActionItem.list(o.optJSONArray("ActionItems"));
	}
}
