/*
 * Reads the shared status fields and "LoginStr", which is "" when the server omits it.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to a login or a registration: its status and the login string that it gives. */
final class LoginResponse {
	StatusInfo result;
	String loginString;

	LoginResponse(JSONObject o) {
		this.result = StatusInfo.of(o);
		this.loginString = o.optString("LoginStr");
	}
}
