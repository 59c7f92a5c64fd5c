/*
 * Parses the server's home configuration JSON into public fields in one constructor pass. Only the
 * opt getters are used, so missing keys leave defaults instead of throwing.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app's home configuration as the server sends it: the page's mode and icon, the menu groups
 * and items, and the note of a newer version.
 */
public class HomeConfig {
	/** Mode 0 shows the icon alone (a tap opens the first item), 1 a grid of the items, 2 a list
	 *  of the groups, 3 the home page's HTML. */
	public static class PageInfo {
		public int mode;
		public String title;
		public String iconUrl;
		public String homeUrl;
	}

	public StatusInfo status;
	/**
	 * This is always created, so pageInfo is never null. Without a PageInfo object its mode stays
	 * 0 and its strings stay null.
	 */
	public PageInfo pageInfo = new PageInfo();
	public ArrayList actionGroups = new ArrayList();
	public ArrayList actionItems;
	public boolean hideAccount;
	public boolean flashEnabled;
	public boolean badgeEnabled;
	public int badgeCount;
	public int buildType;
	/**
	 * This starts as "" while notifyMessage and notifyUrl start as null. With no Notify object,
	 * the id therefore reads as empty and the other two as null.
	 */
	public String notifyId = "";
	public String notifyMessage;
	public String notifyUrl;
	public String firstLinkSourceId;
	public String secondLinkSourceId;

	public HomeConfig(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONObject page = o.optJSONObject("PageInfo");
		if (page != null) {
			this.pageInfo.mode = page.optInt("Mode");
			this.pageInfo.title = page.optString("Title");
			this.pageInfo.iconUrl = page.optString("IconUrl");
			this.pageInfo.homeUrl = page.optString("HomeUrl");
		}
		JSONArray groups = o.optJSONArray("ActionGroups");
		// The null test in the loop condition leaves actionGroups empty when the key is absent or
		// is not an array.
		for (int i = 0; groups != null && i < groups.length(); i++)
			this.actionGroups.add(new ActionGroup(groups.optJSONObject(i)));
		this.actionItems = ActionItem.list(o.optJSONArray("ActionItems"));
		this.hideAccount = o.optBoolean("HideAccount");
		this.flashEnabled = o.optBoolean("FlashEnabled");
		this.badgeEnabled = o.optBoolean("BadgeEnabled");
		this.badgeCount = o.optInt("BadgeCount");
		this.buildType = o.optInt("BuildType");
		// optString gives "" for a missing key, so these two ids are never null.
		this.firstLinkSourceId = o.optString("FirstLinkSourceID");
		this.secondLinkSourceId = o.optString("SecondLinkSourceID");
		JSONObject notify = o.optJSONObject("Notify");
		if (notify != null) {
			this.notifyId = notify.optString("ID");
			this.notifyMessage = notify.optString("Message");
			this.notifyUrl = notify.optString("Url");
		}
	}
}
