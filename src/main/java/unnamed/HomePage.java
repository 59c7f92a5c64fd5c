/*
 * Parses a user's home page JSON into public fields. The page and its request are Serializable, so
 * they can be written with Java serialization.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's home page, the personal centre: the user's data and the centre's entries, with the
 * state of its refreshes.
 */
public class HomePage implements Serializable {
	/** What the page was asked for: the user's home page id. */
	public static class Request implements Serializable {
		public long id;
	}

	public StatusInfo status;
	public Request request = new Request();
	public String name;
	public String avatarUrl;
	public String phone;
	public String level;
	public int count;
	/** The entries, as PersonalCenterEntry. */
	public ArrayList content;
	public boolean refreshed;
	public int refreshCount = 1;

	public HomePage(JSONObject o) {
		this.status = StatusInfo.of(o);
		// optLong gives 0 when HpUid is missing, so such a page carries id 0.
		this.request.id = o.optLong("HpUid");
		this.name = o.optString("Name");
		this.avatarUrl = o.optString("AvatarUrl");
		this.phone = o.optString("Phone");
		this.level = o.optString("Level");
		this.count = o.optInt("Count");
		// The Entries array goes to PersonalCenterEntry.list as it is, which includes null when
		// the key is missing.
		this.content = PersonalCenterEntry.list(o.optJSONArray("Entries"));
	}
}
