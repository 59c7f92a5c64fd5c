package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A user as the server names one: the parameters that a request about the user carries ("&ToUserID=5"). */
public class UserInfo implements Serializable {
	public String urlParams;

	public UserInfo(JSONObject o) {
		this.urlParams = o.optString("UrlParams");
	}
}
