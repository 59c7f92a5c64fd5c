/*
 * Parses the pay request answer: the status through StatusInfo.of, plus PayInfo and SignKey as
 * strings that are empty when the keys are absent.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to a shop order's pay request: what the chosen pay way is given. */
public class ServerResponse {
	public StatusInfo status;
	public String payInfo;
	/** The key that the pay service's answer is signed with. */
	public String signKey;

	public ServerResponse(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.payInfo = o.optString("PayInfo");
		this.signKey = o.optString("SignKey");
	}
}
