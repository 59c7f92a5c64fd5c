/*
 * Parses one entry with opt calls; action stays null when ActionItem is absent. toString joins the
 * two texts, e.g. user "a" and content "hi" give "a: hi".
 */
package unnamed;

import org.json.JSONObject;

/** An entry of a micro-blog's list: who wrote what, and the action that a tap on it opens (or none). */
public class FeedItem {
	public String userName;
	public String content;
	public ActionItem action;

	public FeedItem(JSONObject o) {
		this.userName = o.optString("UserName");
		this.content = o.optString("Content");
		if (o.optJSONObject("ActionItem") != null)
			this.action = new ActionItem(o.optJSONObject("ActionItem"));
	}

	@Override
	public String toString() {
		return this.userName + ": " + this.content;
	}
}
