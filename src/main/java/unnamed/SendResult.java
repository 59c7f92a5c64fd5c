/*
 * Parses a send answer. A missing Message key still gives a MessageItem from an empty object, so
 * item is never null.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to a sent message: {"StatusInfo", "Message": MessageItem}. */
public class SendResult {
	public StatusInfo status;
	public MessageItem item;

	public SendResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONObject message = o.optJSONObject("Message");
		this.item = new MessageItem(message == null ? new JSONObject() : message);
	}
}
