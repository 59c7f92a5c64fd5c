package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The answer to the cart's submit: whether to pay, the trade ids and the pay types offered. */
public class CartSubmitResult {
	public StatusInfo status;
	public boolean needPay;
	public String tradeIds;
	public ArrayList payTypeList = new ArrayList();

	public CartSubmitResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.needPay = o.optBoolean("NeedPay");
		this.tradeIds = o.optString("TIDs");
		JSONArray types = o.optJSONArray("PayTypeList");
		for (int i = 0; types != null && i < types.length(); i++)
			this.payTypeList.add(Integer.valueOf(types.optInt(i)));
	}
}
