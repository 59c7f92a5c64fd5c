/*
 * Reads the state and message with opt calls; price stays null unless a Price object is present,
 * so callers must check it before formatting.
 */
package unnamed;

import org.json.JSONObject;

/** A freight quote: its state (1 priced, 0 or -1 none), its message and its price ({"Value":"8.5"}). */
public class FreightQuote {
	public int state;
	public String message;
	public FreightPrice price;

	public FreightQuote(JSONObject o) {
		this.state = o.optInt("State");
		this.message = o.optString("Message");
		if (o.optJSONObject("Price") != null)
			this.price = new FreightPrice(o.optJSONObject("Price").optString("Value"));
	}
}
