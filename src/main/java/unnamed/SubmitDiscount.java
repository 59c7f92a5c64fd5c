/*
 * Reads a "Points" or "Coupon" object. A null object leaves count 0 and detail null; detail also
 * stays null unless "Detail" is present, in which case it holds that object's amount and label.
 */
package unnamed;

import org.json.JSONObject;

/** Points or a coupon that an order uses: how many, and the amount that it takes off. */
public class SubmitDiscount {
	public int count;
	public PriceInfo detail;

	public SubmitDiscount(JSONObject o) {
		if (o == null)
			return;
		this.count = o.optInt("Count");
		JSONObject detail = o.optJSONObject("Detail");
		if (detail != null) {
			this.detail = new PriceInfo(null);
			this.detail.amount = detail.optString("Amount");
			this.detail.label = detail.optString("Label");
		}
	}
}
