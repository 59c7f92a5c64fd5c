/*
 * Reads the status, and a CouponItem only when a Coupon object is present; otherwise data stays
 * null.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to a coupon's draw by code: its status and the coupon drawn. */
public class DrawCouponResponse {
	public StatusInfo status;
	public CouponItem data;

	public DrawCouponResponse(JSONObject o) {
		this.status = StatusInfo.of(o);
		if (o.optJSONObject("Coupon") != null)
			this.data = new CouponItem(o.optJSONObject("Coupon"));
	}
}
