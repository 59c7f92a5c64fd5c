/*
 * Parses the submit answer: items become CartItem objects, notes and coupons both go through
 * CouponItem.list, and the submit action is parsed only when present. Gaps get defaults: total 0
 * and a purchase cap of 99.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The order to submit: its goods, the notes on its promotions, the coupons that apply, its total,
 * the most that may be bought, the quantity asked for, and the action that submits it.
 */
public class OrderSubmitInfo {
	public StatusInfo status;
	public String itemId;
	public ArrayList items = new ArrayList();
	public ArrayList notes;
	public ArrayList coupons;
	public double total;
	public int maxQuantity;
	/**
	 * Never read from the answer; every instance starts at 1.
	 */
	public int quantity = 1;
	public ActionItem submitAction;

	public OrderSubmitInfo(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.itemId = o.optString("ItemID");
		JSONArray list = o.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++)
			this.items.add(new CartItem(list.optJSONObject(i)));
		this.notes = CouponItem.list(o.optJSONArray("Notes"));
		this.coupons = CouponItem.list(o.optJSONArray("Coupons"));
		this.total = o.optDouble("Total", 0);
		this.maxQuantity = o.optInt("MaxQuantity", 99);
		// submitAction stays null without a "SubmitAction" object.
		if (o.optJSONObject("SubmitAction") != null)
			this.submitAction = new ActionItem(o.optJSONObject("SubmitAction"));
	}
}
