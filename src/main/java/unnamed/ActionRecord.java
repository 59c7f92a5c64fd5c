package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One record of a content list: its image, title and summary, and the actions that a tap on it
 * runs: {"ImageUrl": "...", "Title": "...", "Summary": "...", "ActionItems": [...]}.
 */
public class ActionRecord implements Serializable {
	public String imageUrl = "";
	public String title = "";
	public String summary = "";
	public ArrayList actions = new ArrayList();

	public ActionRecord() {
	}

	public ActionRecord(JSONObject o) {
		this.imageUrl = o.optString("ImageUrl");
		this.title = o.optString("Title");
		this.summary = o.optString("Summary");
		this.actions = ActionItem.list(o.optJSONArray("ActionItems"));
	}
}
