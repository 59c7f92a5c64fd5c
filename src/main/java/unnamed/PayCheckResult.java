/*
 * Parses the status and a "Paid" flag; a missing flag reads as false.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to a pay check: whether the server has the order's payment. */
public class PayCheckResult {
	public StatusInfo status;
	public boolean paid;

	public PayCheckResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.paid = o.optBoolean("Paid");
	}
}
