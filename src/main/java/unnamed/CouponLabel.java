package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A coupon's named part: its source, limit or promotion ({"Name":..,"Text":..}). */
public class CouponLabel implements Serializable {
	public String name;
	public String text;

	/**
	 * Returns null for a missing object, so a coupon's absent Source or LimitInfo stays null; keys
	 * missing inside a present object read as empty strings.
	 */
	static CouponLabel of(JSONObject o) {
		if (o == null)
			return null;
		CouponLabel label = new CouponLabel();
		label.name = o.optString("Name");
		label.text = o.optString("Text");
		return label;
	}

	public String getName() {
		return this.name;
	}
}
