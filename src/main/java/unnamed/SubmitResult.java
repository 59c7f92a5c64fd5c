/*
 * Reads a submit answer: its status, the id of the added receiver (0 when the key is absent) and
 * the two discounts.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A submit's answer: its status, the id of a receiver that was added, and the points and coupon
 * that an order's totals take ({"Points":{"Count":1,"Detail":{"Amount":"-2.00"}},"Coupon":{...}}).
 */
public class SubmitResult {
	public StatusInfo status;
	public int receiverId;
	public SubmitDiscount points;
	public SubmitDiscount coupon;

	public SubmitResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.receiverId = o.optInt("ReceiverID");
		// points is always built, with empty values when "Points" is missing; coupon stays null
		// unless the answer has a "Coupon" key.
		this.points = new SubmitDiscount(o.optJSONObject("Points"));
		if (o.has("Coupon"))
			this.coupon = new SubmitDiscount(o.optJSONObject("Coupon"));
	}
}
