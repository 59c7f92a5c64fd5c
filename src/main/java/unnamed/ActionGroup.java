/*
 * Parses a group, or a whole action answer, from a JSON object. Its items list ends up holding
 * action items, or form fields when the answer has Fields, followed by any nested groups.
 */
package unnamed;

import org.json.JSONArray;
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
	/** An action's answer: 0 is a form whose items are its fields, else a list of groups. */
	public int type;
	public ArrayList actions;

	public ActionGroup(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.groupId = o.optInt("GroupID");
		this.title = o.optString("Title");
		this.items = ActionItem.list(o.optJSONArray("ActionItems"));
		this.type = o.optInt("Type");
		this.actions = ActionItem.list(o.optJSONArray("Actions"));
		// A form's Fields replace the action items parsed above rather than adding to them.
		if (o.has("Fields"))
			this.items = FieldItem.list(o.optJSONArray("Fields"));
		JSONArray groups = o.optJSONArray("ActionGroups");
		// Nested groups are parsed recursively and appended after the items, so items can mix
		// ActionItem or FieldItem entries with ActionGroup entries.
		for (int i = 0; groups != null && i < groups.length(); i++)
			this.items.add(new ActionGroup(groups.optJSONObject(i)));
	}
}
