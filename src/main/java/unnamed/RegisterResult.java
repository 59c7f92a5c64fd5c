/*
 * Parses the registration answer: the status through StatusInfo.of, and three strings that default
 * to empty when missing. RegisterRetryRunnable reads the status message from it.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to the automatic registration: the new account and its login string. */
final class RegisterResult {
	StatusInfo response;
	String loginStr;
	String username;
	String password;

	RegisterResult(JSONObject o) {
		this.response = StatusInfo.of(o);
		this.loginStr = o.optString("LoginStr");
		this.username = o.optString("UserName");
		this.password = o.optString("Password");
	}
}
