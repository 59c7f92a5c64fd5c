/*
 * Unlike the other parsers here, this one substitutes no empty object, so shopDetail must be
 * checked before use.
 */
package unnamed;

import org.json.JSONObject;

/** A shop's detail: {"StatusInfo", "ShopDetail": ShopInfo}; shopDetail is null where the answer has none. */
public class ShopDetailResult {
	public StatusInfo status;
	public ShopInfo shopDetail;

	public ShopDetailResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONObject detail = o.optJSONObject("ShopDetail");
		if (detail != null)
			this.shopDetail = new ShopInfo(detail);
	}
}
