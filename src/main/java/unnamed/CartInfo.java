/*
 * Parses the cart JSON into parallel structures per shop. For the shop at index g, it appends one
 * summary row and then that shop's goods rows to rows. At index g it also stores the shop's
 * entries, a blank remark and a coupon selection. The same g is the key into entriesByGroup and
 * couponsByGroup, so a shop can be reached by position or by key.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The cart: its id and order identity, the receiver, the discount, and its goods by shop
 * ({"Shops":[{"SellerID":..,"Title":..,"Entries":[..],"Coupons":[..],"Items":[..]}]}), laid out as
 * the cart's rows, the groups' entries and coupons, and a remark and coupon choice per shop.
 */
public class CartInfo {
	public StatusInfo status;
	public String cartId;
	public String orderIdentity;
	public boolean hasReceiver;
	public ReceiverInfo receiver;
	public ActionItem action;
	public double discount;
	public ArrayList rows = new ArrayList();
	public ArrayList groups = new ArrayList();
	public HashMap entriesByGroup = new HashMap();
	public HashMap couponsByGroup = new HashMap();
	public ArrayList remarks = new ArrayList();
	public ArrayList coupons = new ArrayList();

	public CartInfo(JSONObject o) {
		// Receiver and action stay null when the JSON has no such object.
		this.status = StatusInfo.of(o);
		this.cartId = o.optString("CartID");
		this.orderIdentity = o.optString("OrderIdentity");
		this.hasReceiver = o.optBoolean("HasReceiver");
		if (o.optJSONObject("Receiver") != null)
			this.receiver = new ReceiverInfo(o.optJSONObject("Receiver"));
		if (o.optJSONObject("Action") != null)
			this.action = new ActionItem(o.optJSONObject("Action"));
		this.discount = o.optDouble("Discount", 0);
		JSONArray shops = o.optJSONArray("Shops");
		// The loop checks shops for null, so a missing "Shops" key leaves every list and map
		// empty.
		for (int g = 0; shops != null && g < shops.length(); g++) {
			JSONObject shop = shops.optJSONObject(g);
			int sellerId = shop.optInt("SellerID");
			ArrayList entries = new ArrayList();
			JSONArray entryList = shop.optJSONArray("Entries");
			for (int i = 0; entryList != null && i < entryList.length(); i++) {
				OrderCartEntry entry = new OrderCartEntry(null);
				entry.id = entryList.optJSONObject(i).optString("ID");
				entry.name = entryList.optJSONObject(i).optString("Name");
				entry.count = entryList.optJSONObject(i).optInt("Count");
				entries.add(entry);
			}
			// A shop with no entries still gets one blank entry. This keeps entries.get(0) valid
			// and gives every shop a head entry to carry its seller id.
			if (entries.isEmpty())
				entries.add(new OrderCartEntry(null));
			((OrderCartEntry) entries.get(0)).sellerId = sellerId;
			ArrayList shopCoupons = CouponItem.list(shop.optJSONArray("Coupons"));
			// Built with the empty constructor, so name stays null, which is what marks this as a
			// summary row.
			CartItem summary = new CartItem();
			summary.title = shop.optString("Title");
			summary.subtitle = shop.optString("Subtitle");
			summary.detail = (OrderCartEntry) entries.get(0);
			summary.hasOptions = shop.optBoolean("HasOptions");
			summary.groupId = g;
			summary.tagType = shop.optInt("TagType");
			summary.tag = shop.optString("Tag");
			summary.noteType = shop.optInt("NoteType");
			summary.note = shop.optString("Note");
			this.rows.add(summary);
			JSONArray items = shop.optJSONArray("Items");
			for (int i = 0; items != null && i < items.length(); i++) {
				CartItem item = new CartItem(items.optJSONObject(i));
				// The summary's count is the sum of its goods counts. Items with counts 2 and 3
				// give 5, and an item with no Count adds 1.
				summary.count += item.count;
				this.rows.add(item);
			}
			this.groups.add(entries);
			// The key is the boxed g, the same index this shop has in groups, remarks and coupons.
			this.entriesByGroup.put(Integer.valueOf(g), entries);
			this.couponsByGroup.put(Integer.valueOf(g), shopCoupons);
			OrderRemark remark = new OrderRemark(null);
			remark.sellerId = sellerId;
			this.remarks.add(remark);
			CouponSelection selection = new CouponSelection();
			selection.sellerId = sellerId;
			// -1 means no coupon is chosen. The loop keeps the last active coupon, so for coupons
			// [A active, B inactive, C active] the selection ends on C.
			selection.couponId = -1;
			for (int i = 0; i < shopCoupons.size(); i++)
				if (((CouponItem) shopCoupons.get(i)).active) {
					selection.selected = true;
					selection.couponId = ((CouponItem) shopCoupons.get(i)).id;
				}
			this.coupons.add(selection);
		}
	}
}
