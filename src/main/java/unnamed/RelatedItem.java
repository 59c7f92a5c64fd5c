/*
 * Parses a related goods item. A missing ActionItem key still gives an ActionItem from an empty
 * object, so actionItem is never null, and the strings default to empty.
 */
package unnamed;

import org.json.JSONObject;

/** A goods item that the detail page offers beside its own: its title, picture and the action that opens it. */
public class RelatedItem {
	public String title;
	public String imageUrl;
	public ActionItem actionItem;

	public RelatedItem(JSONObject o) {
		this.title = o.optString("Title");
		this.imageUrl = o.optString("ImageUrl");
		JSONObject action = o.optJSONObject("ActionItem");
		this.actionItem = new ActionItem(action == null ? new JSONObject() : action);
	}
}
