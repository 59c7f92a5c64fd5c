/*
 * Parses the status and the fields of the "Message" object; a missing "Message" is replaced by an
 * empty object, so id, title and message become empty strings, never null.
 */
package unnamed;

import org.json.JSONObject;

/** The newest message for the user, as the background check gets it; an empty id is none. */
public class NewMessageInfo {
	public StatusInfo status;
	public String id;
	public String title;
	public String message;

	public NewMessageInfo(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONObject message = o.optJSONObject("Message");
		if (message == null)
			message = new JSONObject();
		this.id = message.optString("ID");
		this.title = message.optString("Title");
		this.message = message.optString("Content");
	}
}
