/*
 * Parses the submit response. Missing keys give false for needPay and empty strings for the trade
 * ids and pay types.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to the cart's submit: whether to pay, the trade ids and the pay types offered (by
 * number, comma separated, as the pay page reads them).
 */
public class CartSubmitResult {
	public StatusInfo status;
	public boolean needPay;
	public String tradeIds;
	public String payTypeList;

	public CartSubmitResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.needPay = o.optBoolean("NeedPay");
		this.tradeIds = o.optString("TIDs");
		this.payTypeList = o.optString("PayTypeList");
	}
}
