/*
 * Builds a coupon from one JSON object, reading every key with opt calls, so missing keys become
 * 0, false, empty strings or null labels instead of errors. list makes one coupon per array
 * element and returns an empty list when the array is null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A coupon or promotion: its type (1 cash, 2 discount, 3 activity; in a cart 0 limit, 1 mutual,
 * 3 cancelled), the given coupon's id (0 for one that is the user's already), its texts, dates,
 * amount and threshold, and the link of its detail.
 */
public class CouponItem implements Serializable {
	public int id;
	public int type;
	public int couponId;
	public boolean active;
	public String title;
	public String amount;
	public String threshold;
	public String description;
	public boolean hasTimeRange;
	public String startDate;
	public String endDate;
	public CouponLabel source;
	public CouponLabel limitInfo;
	public CouponLabel promotion;
	public CouponLabel otherPromotion;
	public ActionItem link;

	public CouponItem(JSONObject o) {
		this.id = o.optInt("ID");
		this.type = o.optInt("Type");
		this.couponId = o.optInt("CouponID");
		this.active = o.optBoolean("Active");
		this.title = o.optString("Title");
		this.amount = o.optString("Amount");
		this.threshold = o.optString("Threshold");
		this.description = o.optString("Description");
		this.startDate = o.optString("StartDate");
		this.endDate = o.optString("EndDate");
		// The time range counts only when both dates are non-empty, e.g. a StartDate with no
		// EndDate gives false.
		this.hasTimeRange = this.startDate.length() > 0 && this.endDate.length() > 0;
		this.source = CouponLabel.of(o.optJSONObject("Source"));
		this.limitInfo = CouponLabel.of(o.optJSONObject("LimitInfo"));
		this.promotion = CouponLabel.of(o.optJSONObject("Promotion"));
		this.otherPromotion = CouponLabel.of(o.optJSONObject("OtherPromotion"));
		// link stays null when the answer has no Link object, so callers must check it.
		if (o.optJSONObject("Link") != null)
			this.link = new ActionItem(o.optJSONObject("Link"));
	}

	@Override
	public String toString() {
		// Any widget that prints this object shows the title.
		return this.title;
	}

	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new CouponItem(array.optJSONObject(i)));
		return items;
	}
}
