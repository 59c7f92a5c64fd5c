/*
 * Parses one comment or reply from the server's JSON. Missing keys give 0 for numbers, empty
 * strings and false for Deletable. Each Images entry becomes an ImageSource in order, and a
 * missing array leaves images empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A comment or reply: who wrote it, when, what, its images, and what the user may do with it.
 */
public class ReplyItem {
	public long replyId;
	public long parentId;
	public long homepageUid;
	public String userName;
	public String avatarUrl;
	public String time;
	public String content;
	/** 0 for no badge, 1 for a seller, another value for a reseller. */
	public int badgeType;
	public boolean deletable;
	public int replyCount;
	/** The comment's images, as ImageSource. */
	public ArrayList images = new ArrayList();

	public ReplyItem(JSONObject o) {
		this.replyId = o.optLong("ReplyID");
		this.parentId = o.optLong("ParentID");
		this.homepageUid = o.optLong("HpUid");
		this.userName = o.optString("UserName");
		this.avatarUrl = o.optString("AvatarUrl");
		this.time = o.optString("Time");
		this.content = o.optString("Content");
		this.badgeType = o.optInt("BadgeType");
		this.deletable = o.optBoolean("Deletable");
		this.replyCount = o.optInt("ReplyCount");
		// optJSONObject gives null for an entry that is not an object, and that null is passed on
		// to ImageSource.
		JSONArray pictures = o.optJSONArray("Images");
		for (int i = 0; pictures != null && i < pictures.length(); i++)
			this.images.add(new ImageSource(pictures.optJSONObject(i)));
	}
}
