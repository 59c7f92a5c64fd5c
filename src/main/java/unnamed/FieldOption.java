/*
 * A value and its display text, read with opt calls so missing keys give empty strings. list maps
 * each array element to one option and gives an empty list for a null array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One choice of a form field: {"Value": "...", "Text": "..."}. */
public class FieldOption implements Serializable {
	public String value;
	public String text;

	public FieldOption(JSONObject o) {
		this.value = o.optString("Value");
		this.text = o.optString("Text");
	}

	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new FieldOption(array.optJSONObject(i)));
		return items;
	}
}
