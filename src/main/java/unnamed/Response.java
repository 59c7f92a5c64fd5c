/*
 * Parses the pay list answer: the status through StatusInfo.of, plus OrderInfo and SignKey as
 * strings that are empty when absent.
 */
package unnamed;

import org.json.JSONObject;

/** The pay list's answer: the order to pay and the key it is signed with. */
public class Response {
	public StatusInfo status;
	public String orderInfo;
	public String signKey;

	public Response(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.orderInfo = o.optString("OrderInfo");
		this.signKey = o.optString("SignKey");
	}
}
