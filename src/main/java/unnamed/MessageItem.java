/*
 * Reads one message with org.json's opt methods: missing text or time gives "", and a missing
 * "IsSelf" counts as false, shown on the left.
 */
package unnamed;

import org.json.JSONObject;

/** A message of the history: its text, when it was sent ("yyyy-MM-dd HH:mm"), and whether the user sent it. */
public class MessageItem {
	public String content;
	public String sendTime;
	public boolean isSelf;

	public MessageItem(JSONObject o) {
		this.content = o.optString("Content");
		this.sendTime = o.optString("SendTime");
		this.isSelf = o.optBoolean("IsSelf");
	}
}
