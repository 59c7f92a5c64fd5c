/*
 * Reads the shared status fields and "Session", which is "" when the server omits it.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to a shop login by phone: its status, and the session that the server opened. */
public class LoginResult {
	public StatusInfo status;
	public String session;

	public LoginResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.session = o.optString("Session");
	}
}
