/*
 * Parses a goods item's JSON in one constructor pass into flat fields and three nested holders.
 * The opt getters turn missing values into 0 or empty strings, and missing arrays into empty
 * lists, except the replies.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A goods item's detail page: title, price and chosen SKU, its pictures, its shop, its latest
 * replies and the related goods.
 */
public class ItemDetail {
	/** The item's pictures, as addresses. */
	public static class Album {
		public ArrayList picUrls = new ArrayList();
	}

	/** The item's shop: its id, the home pages of its owner and seller, and the actions it offers. */
	public static class ShopInfo {
		public long shopId;
		public String shopName;
		public long hpUid;
		public long sellerHpUid;
		/** What the cart button opens, once logged in. */
		public ActionItem loginAction;
		/** What loads the item's description and specs. */
		public ActionItem detailAction;
	}

	/** The replies that the page shows, as ReplyItem; null where there are none. */
	public static class ReplyInfo {
		public ArrayList replies;
	}

	public StatusInfo status;
	public long itemId;
	public String title;
	public String price;
	public String skuId;
	/**
	 * album, shopInfo and replyInfo are always created, so only their fields can be missing.
	 */
	public Album album = new Album();
	public ShopInfo shopInfo = new ShopInfo();
	public ReplyInfo replyInfo = new ReplyInfo();
	/** The related goods, as RelatedItem (at most three are shown). */
	public ArrayList relatedItems = new ArrayList();
	/** The picture addresses that the pictures page shows. */
	public ArrayList pictures;

	public ItemDetail(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.itemId = o.optLong("ItemID");
		this.title = o.optString("Title");
		this.price = o.optString("Price");
		this.skuId = o.optString("SkuID");
		JSONArray pics = o.optJSONArray("Pictures");
		for (int i = 0; pics != null && i < pics.length(); i++)
			this.album.picUrls.add(pics.optString(i));
		// pictures is the same list object as album.picUrls, not a copy, so a change through
		// either one shows in both.
		this.pictures = this.album.picUrls;
		JSONObject shop = o.optJSONObject("ShopInfo");
		if (shop != null) {
			this.shopInfo.shopId = shop.optLong("ShopID");
			this.shopInfo.shopName = shop.optString("ShopName");
			this.shopInfo.hpUid = shop.optLong("HpUid");
			this.shopInfo.sellerHpUid = shop.optLong("SellerHpUid");
			JSONObject action = shop.optJSONObject("LoginAction");
			// A missing action becomes an ActionItem built from an empty object, so with a
			// ShopInfo both actions are never null. Without a ShopInfo they stay null and the ids
			// stay 0.
			this.shopInfo.loginAction = new ActionItem(action == null ? new JSONObject() : action);
			action = shop.optJSONObject("DetailAction");
			this.shopInfo.detailAction = new ActionItem(action == null ? new JSONObject() : action);
		}
		JSONArray replies = o.optJSONArray("Replies");
		// An empty Replies array is treated as absent, which leaves replies null rather than an
		// empty list.
		if (replies != null && replies.length() > 0) {
			this.replyInfo.replies = new ArrayList();
			for (int i = 0; i < replies.length(); i++)
				this.replyInfo.replies.add(new ReplyItem(replies.optJSONObject(i)));
		}
		JSONArray related = o.optJSONArray("RelatedItems");
		// Every related entry is kept; the limit of three shown is not applied here.
		for (int i = 0; related != null && i < related.length(); i++)
			this.relatedItems.add(new RelatedItem(related.optJSONObject(i)));
	}
}
