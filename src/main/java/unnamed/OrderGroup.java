/*
 * Reads one order object: scalar fields come straight from their keys, the total is wrapped in a
 * Price, each "Items" element becomes an OrderItem and the actions go through ActionItem.list.
 * Being Serializable, the whole order can travel as an Intent extra, as OrderItemClickListener
 * puts it.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order of the user's orders: its shop's title, its state, its goods, its total, the actions
 * that its state allows (pay, confirm receipt, evaluate, logistics ...) and the parameters that
 * name it to the server ("OID=..").
 */
public class OrderGroup implements Serializable {
	public long id;
	public String title;
	public String statusText;
	public String sellerId;
	public String orderParams;
	public Price total;
	public ArrayList items = new ArrayList();
	public ArrayList actions;

	public OrderGroup(JSONObject o) {
		// optLong yields 0 when "ID" is absent.
		this.id = o.optLong("ID");
		this.title = o.optString("Title");
		this.statusText = o.optString("StatusText");
		this.sellerId = o.optString("SellerID");
		this.orderParams = o.optString("OrderParams");
		// A missing or non-numeric "Total" gives 0, which Price.format shows as ¥0.00.
		this.total = new Price(o.optDouble("Total", 0));
		JSONArray array = o.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			this.items.add(new OrderItem(array.optJSONObject(i)));
		this.actions = ActionItem.list(o.optJSONArray("ActionItems"));
	}
}
