/*
 * Parses the answer to a posted reply. A missing Reply key still gives a ReplyItem from an empty
 * object, so item is never null.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to a posted reply: its status, and the reply as the server keeps it. */
public class ReplyResult {
	public StatusInfo status;
	public ReplyItem item;

	public ReplyResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONObject reply = o.optJSONObject("Reply");
		this.item = new ReplyItem(reply == null ? new JSONObject() : reply);
	}
}
