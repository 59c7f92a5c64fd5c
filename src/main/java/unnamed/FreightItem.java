/*
 * Reads SellerID and a quote; a missing Quote gives a quote parsed from an empty object, so quote
 * is never null.
 */
package unnamed;

import org.json.JSONObject;

/** One seller's freight quote. */
public class FreightItem {
	public int sellerId;
	public FreightQuote quote;

	public FreightItem(JSONObject o) {
		this.sellerId = o.optInt("SellerID");
		this.quote = new FreightQuote(o.optJSONObject("Quote") == null ? new JSONObject() : o.optJSONObject("Quote"));
	}
}
