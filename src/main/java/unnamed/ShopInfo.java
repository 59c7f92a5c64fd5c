/*
 * Copies one shop entry of an answer into plain fields using the opt getters. A missing key gives
 * 0 for the numbers and an empty string for the texts instead of an exception. ShopListResult
 * builds one ShopInfo for each element of its "Shops" array.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A shop near the location: its list entry, and the detail that its own page shows. */
public class ShopInfo implements Serializable {
	public int id;
	public String name;
	public String address;
	public String businessHours;
	public String logoUrl;
	/** 1 shows the discount badge. */
	public int discountType;
	public String distance;
	public String phone;
	/** The address of the shop's web page. */
	public String detailUrl;
	public String comment;

	public ShopInfo(JSONObject o) {
		this.id = o.optInt("ID");
		this.name = o.optString("Name");
		this.address = o.optString("Address");
		this.businessHours = o.optString("BusinessHours");
		this.logoUrl = o.optString("LogoUrl");
		this.discountType = o.optInt("DiscountType");
		this.distance = o.optString("Distance");
		this.phone = o.optString("Phone");
		this.detailUrl = o.optString("DetailUrl");
		this.comment = o.optString("Comment");
	}
}
