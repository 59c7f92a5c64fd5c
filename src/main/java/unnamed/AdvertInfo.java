/*
 * Reads an advert's settings from a JSON object, with optJSON defaults filling in any key that is
 * absent.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The advert that a web app shows at its start: its image, how long it stays, how often it comes
 * back, and the item that a tap on it opens (type 0 takes taps).
 */
public class AdvertInfo {
	public int type;
	public String imageUrl;
	public int displayMillis;
	public int intervalMinutes;
	public int backgroundColor;
	public boolean closable;
	public ArrayList actions;

	public AdvertInfo(JSONObject o) {
		this.type = o.optInt("Type");
		this.imageUrl = o.optString("ImageUrl");
		// If DisplayTime is absent the advert stays 3000 ms. If Type, Interval or Closable is
		// absent, the value is 0, 0 or false.
		this.displayMillis = o.optInt("DisplayTime", 3000);
		this.intervalMinutes = o.optInt("Interval");
		// BackColor falls back to opaque black "#FF000000". A malformed colour string makes
		// Color.parseColor throw IllegalArgumentException, which fails the whole constructor.
		this.backgroundColor = Color.parseColor(o.optString("BackColor", "#FF000000"));
		this.closable = o.optBoolean("Closable");
		this.actions = ActionItem.list(o.optJSONArray("ActionItems"));
	}
}
