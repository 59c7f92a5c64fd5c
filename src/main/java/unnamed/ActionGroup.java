package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A titled group of action items, as a menu shows it or an action answers it:
 * {"GroupID": 1, "Title": "...", "ActionItems": [...]}.
 */
public class ActionGroup implements Serializable {
	public StatusInfo status;
	public int groupId;
	public String title;
	public ArrayList items;

	public ActionGroup(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.groupId = o.optInt("GroupID");
		this.title = o.optString("Title");
		this.items = ActionItem.list(o.optJSONArray("ActionItems"));
	}
}
