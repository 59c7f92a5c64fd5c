/*
 * Parses one dynamic from JSON with opt calls, so missing keys give 0 or empty strings. Images
 * become ImageSource entries, and the list is empty, never null, when Images is missing.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A friend's dynamic: who, when, what, its images and the item that a tap opens (source). Type 4
 * shares another dynamic (detail).
 */
public class DynamicItem implements Serializable {
	public int type;
	public String userName;
	public String avatarUrl;
	public String time;
	public String title;
	public String content;
	/** The images, as ImageSource. */
	public ArrayList images = new ArrayList();
	/** The item that a tap opens; null for none. */
	public ActionItem source;
	/** The shared dynamic of a type 4 one (empty where the answer has none); null for others. */
	public DynamicItem detail;

	public DynamicItem(JSONObject o) {
		this.type = o.optInt("Type");
		this.userName = o.optString("UserName");
		this.avatarUrl = o.optString("AvatarUrl");
		this.time = o.optString("Time");
		this.title = o.optString("Title");
		this.content = o.optString("Content");
		JSONArray pictures = o.optJSONArray("Images");
		for (int i = 0; pictures != null && i < pictures.length(); i++)
			this.images.add(new ImageSource(pictures.optJSONObject(i)));
		if (o.optJSONObject("Source") != null)
			this.source = new ActionItem(o.optJSONObject("Source"));
		// The detail is parsed by this same constructor, so a nested detail of type 4 is read in
		// turn; the recursion stops at the first level that is not type 4.
		if (this.type == 4)
			this.detail = new DynamicItem(o.optJSONObject("Detail") == null ? new JSONObject() : o.optJSONObject("Detail"));
	}
}
