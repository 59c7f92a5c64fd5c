/*
 * Reads the user's answer. The status goes into the field named response, and each text field
 * reads as an empty string when its key is missing.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The logged-in user's data in the shop: name, avatar, phone and level. */
public class UserInfo implements Serializable {
	public StatusInfo response;
	public String name;
	public String avatarUrl;
	public String phone;
	public String level;
	/** The parameters that name the user in a message's request. */
	public String urlParams;

	public UserInfo(JSONObject o) {
		this.response = StatusInfo.of(o);
		this.name = o.optString("Name");
		this.avatarUrl = o.optString("AvatarUrl");
		this.phone = o.optString("Phone");
		this.level = o.optString("Level");
		this.urlParams = o.optString("UrlParams");
	}
}
