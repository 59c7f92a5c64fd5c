/*
 * Parses each message's ID, title and content; absent keys give 0 and empty strings.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A message that the server pushes to the device: {"ID": 1, "Title": "...", "Content": "..."}. */
public final class PushMessage {
	public int id;
	public String title;
	public String content;

	PushMessage(JSONObject o) {
		this.id = o.optInt("ID");
		this.title = o.optString("Title");
		this.content = o.optString("Content");
	}

	/** The messages of the array; none where it is missing. */
	public static ArrayList list(JSONArray array) {
		// A fresh list on each call, filled in the array's order.
		ArrayList messages = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			messages.add(new PushMessage(array.optJSONObject(i)));
		return messages;
	}
}
