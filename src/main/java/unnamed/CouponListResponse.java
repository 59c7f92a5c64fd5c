/*
 * Reads a coupons page: the status, paging only when PageInfo is present (null otherwise), and two
 * coupon lists that are empty rather than null when their arrays are missing.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** A page of the user's coupons, with the coupons given to the user beside them. */
public class CouponListResponse {
	public StatusInfo status;
	public Paging pageInfo;
	public ArrayList coupons;
	public ArrayList extraCoupons;

	public CouponListResponse(JSONObject o) {
		this.status = StatusInfo.of(o);
		if (o.has("PageInfo"))
			this.pageInfo = Paging.of(o);
		this.coupons = CouponItem.list(o.optJSONArray("Coupons"));
		this.extraCoupons = CouponItem.list(o.optJSONArray("GivenCoupons"));
	}
}
