/*
 * Parses one goods object into plain fields; absent keys give 0 for numbers and empty strings for
 * texts, and the action list always goes through ActionItem.list.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods of an order: its picture, texts, price and count, its actions, and the goods' page as
 * "Product"; an entry of an order detail without a product is the row of the order's summary.
 */
public class OrderItem implements Serializable {
	public long itemId;
	public long orderId;
	public String imageUrl;
	public String title;
	public String subtitle;
	public String tagText;
	public Price price;
	public int quantity;
	public ActionItem product;
	public ArrayList actions;

	public OrderItem(JSONObject o) {
		this.itemId = o.optLong("ItemID");
		this.orderId = o.optLong("OrderID");
		this.imageUrl = o.optString("ImageUrl");
		this.title = o.optString("Title");
		this.subtitle = o.optString("SubTitle");
		this.tagText = o.optString("Tag");
		this.price = new Price(o.optDouble("Price", 0));
		this.quantity = o.optInt("Quantity");
		// Checks for an object first, so product stays null when "Product" is missing or holds
		// something else; OrderItemClickListener launches with this field as it is.
		if (o.optJSONObject("Product") != null)
			this.product = new ActionItem(o.optJSONObject("Product"));
		this.actions = ActionItem.list(o.optJSONArray("ActionItems"));
	}
}
