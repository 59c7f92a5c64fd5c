/*
 * Holds one menu or list entry as read from a server JSON object, each field from its matching key
 * through the opt getters. A missing key therefore gives 0, false or an empty string instead of an
 * exception. Being Serializable, an item can travel in an Intent extra, as ActivityLauncher does
 * under "ActionItem".
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a menu or list: what it shows and the action that a tap on it runs.
 */
public class ActionItem implements Serializable {
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	/** Which page the item opens; ActivityLauncher dispatches on it. */
	public int actionType;
	public String title = "";
	public String iconUrl = "";
	public int iconType;
	public int menuType;
	public int viewType;
	public int uiControl;
	public int cacheTime;
	public boolean keepHistory;
	public String moduleKey = "";
	public String hostKey = "";
	public String payParam = "";
	public boolean isDefault;
	public boolean isComment;
	public boolean confirmed;
	public boolean enabled = true;
	public boolean selected;
	/** The image item that a grid page's list is filtered by; none at first. */
	public String filterId = "";

	/**
	 * Every field keeps its initial value: empty strings, zero numbers, false flags, except
	 * enabled, which is true. handleAction builds an item this way and sets only its type and
	 * action id.
	 */
	public ActionItem() {
	}

	public ActionItem(JSONObject o) {
		this.zid = o.optInt("ZID");
		this.actionId = o.optInt("ActionID");
		this.sourceId = o.optString("SourceID");
		this.actionParam = o.optString("ActionParam");
		this.actionType = o.optInt("ActionType");
		this.title = o.optString("Title");
		this.iconUrl = o.optString("IconUrl");
		this.iconType = o.optInt("IconType");
		this.menuType = o.optInt("MenuType");
		this.viewType = o.optInt("ViewType");
		this.uiControl = o.optInt("UIControl");
		this.cacheTime = o.optInt("CacheTime");
		this.keepHistory = o.optBoolean("KeepHistory");
		this.moduleKey = o.optString("ModuleKey");
		this.hostKey = o.optString("HostKey");
		this.payParam = o.optString("PayParam");
		this.isDefault = o.optBoolean("IsDefault");
		this.isComment = o.optBoolean("IsComment");
		// Enabled defaults to true when the key is absent, matching the field's initial value. The
		// other booleans default to false.
		this.enabled = o.optBoolean("Enabled", true);
	}

	/** The items of a JSON array; none where the array is missing. */
	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		// A null array gives an empty list rather than null, so callers can loop over the result
		// without a check.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ActionItem(array.optJSONObject(i)));
		return items;
	}
}
