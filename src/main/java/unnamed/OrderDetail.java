/*
 * Builds an order detail from one answer object: each "Items" element becomes an OrderItem, the
 * receiver and order info fill fresh holders, and the actions are parsed last. Missing sections
 * never leave receiver or orderInfo null; their strings then fall back to empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An order's detail: {"StatusInfo", "Items": [goods ..., and an entry without "Product" for the
 * summary], "Receiver": {"Name", "Phone", "Address"}, "OrderInfo": {"Number", "Time"},
 * "ActionItems"}.
 */
public class OrderDetail {
	public StatusInfo status;
	public ArrayList items = new ArrayList();
	public Receiver receiver;
	public Info orderInfo;
	public ArrayList actions;

	public OrderDetail(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONArray array = o.optJSONArray("Items");
		// A missing "Items" array leaves the list empty; elements are added in array order, so the
		// summary entry keeps its place among the goods.
		for (int i = 0; array != null && i < array.length(); i++)
			this.items.add(new OrderItem(array.optJSONObject(i)));
		JSONObject receiver = o.optJSONObject("Receiver");
		// Created even when "Receiver" is absent, so readers never need a null check on receiver
		// itself.
		this.receiver = new Receiver();
		this.receiver.name = receiver == null ? "" : receiver.optString("Name");
		this.receiver.phone = receiver == null ? "" : receiver.optString("Phone");
		this.receiver.address = receiver == null ? "" : receiver.optString("Address");
		JSONObject info = o.optJSONObject("OrderInfo");
		this.orderInfo = new Info();
		this.orderInfo.number = info == null ? "" : info.optString("Number");
		this.orderInfo.time = info == null ? "" : info.optString("Time");
		// ActionItem.list receives null when "ActionItems" is missing or is not an array.
		this.actions = ActionItem.list(o.optJSONArray("ActionItems"));
	}

	/** Who receives the order, and where. */
	public static class Receiver {
		public String name;
		public String phone;
		public String address;
	}

	/** The order's number and when it was made. */
	public static class Info {
		public String number;
		public String time;
	}
}
