/*
 * One row type covers both kinds of cart row. Goods rows are parsed from JSON, and summary rows
 * are filled field by field by CartInfo, leaving name null.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A row of the cart: a goods row (its name, price and count), or a shop's summary row (name
 * null: its title, goods count, subtitle, freight of its head entry, tag, note and options).
 */
public class CartItem {
	public String name;
	public double price;
	public int count;
	public String title;
	public String subtitle;
	public OrderCartEntry detail;
	public boolean hasOptions;
	public int groupId;
	public int tagType;
	public String tag;
	public int noteType;
	public String note;

	/**
	 * Used for a shop's summary row. count starts at 0 and CartInfo adds each goods row's count to
	 * it.
	 */
	public CartItem() {
	}

	/** A goods row: {"Name":..,"Price":..,"Count":..}. */
	public CartItem(JSONObject o) {
		this.name = o.optString("Name");
		this.price = o.optDouble("Price", 0);
		// A missing Count reads as 1, and a missing Price reads as 0.
		this.count = o.optInt("Count", 1);
	}
}
