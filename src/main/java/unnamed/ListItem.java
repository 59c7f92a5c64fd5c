/*
 * Builds a list row from one JSON object with org.json's opt methods, so missing fields give empty
 * values rather than exceptions.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A row of a plain list: its images (the first one shows), title, summary and the action that a
 * tap runs: {"Images": ["..."], "Title": "...", "Summary": {"Text": "..."}, "Action": {...}}.
 */
public class ListItem {
	public ArrayList images = new ArrayList();
	public String title;
	/** Null where the row has none. */
	public Summary summary;
	public ActionItem action;

	public ListItem(JSONObject o) {
		JSONArray array = o.optJSONArray("Images");
		// A missing "Images" array leaves images empty; each entry is stored in its string form.
		for (int i = 0; array != null && i < array.length(); i++)
			this.images.add(array.optString(i));
		this.title = o.optString("Title");
		JSONObject summary = o.optJSONObject("Summary");
		this.summary = summary == null ? null : new Summary(summary.optString("Text"));
		JSONObject action = o.optJSONObject("Action");
		// action is never null: a row without "Action" gets an ActionItem built from an empty
		// object, so tap handlers can use it directly.
		this.action = new ActionItem(action == null ? new JSONObject() : action);
	}

	/**
	 * Only wraps its text, which is "" when the Summary object lacks "Text".
	 */
	public static class Summary {
		private final String text;

		Summary(String text) {
			this.text = text;
		}

		public String getText() {
			return this.text;
		}
	}
}
