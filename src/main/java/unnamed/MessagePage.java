/*
 * Parses one history page. userInfo is never null, since a missing "UserInfo" yields one built
 * from an empty object, and a missing "Messages" array leaves the list empty. Messages keep the
 * server's order, which MessageHistoryShowTask relies on to find the newest at the end.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the message history, newest page first: {"StatusInfo", "PageInfo", "UserInfo",
 * "Messages": [MessageItem], oldest first}.
 */
public class MessagePage {
	public StatusInfo status;
	public Paging paging;
	/** Whom the messages go to. */
	public UserInfo userInfo;
	public ArrayList messages = new ArrayList();

	public MessagePage(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.paging = Paging.of(o);
		JSONObject user = o.optJSONObject("UserInfo");
		this.userInfo = new UserInfo(user == null ? new JSONObject() : user);
		JSONArray messages = o.optJSONArray("Messages");
		for (int i = 0; messages != null && i < messages.length(); i++)
			this.messages.add(new MessageItem(messages.optJSONObject(i)));
	}
}
