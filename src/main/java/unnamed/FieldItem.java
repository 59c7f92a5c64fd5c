/*
 * Parses one form field with opt calls and builds its options from the Options array. list does
 * the same for each element of an array and gives an empty list when the array is null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of an action's form: {"Name": "...", "Title": "...", "Type": 0, "Value": "...",
 * "Required": true, "Message": "...", "Max": 10, "CatalogID": "...", "SourceID": "...",
 * "Options": [{"Value": "...", "Text": "..."}]}. The type picks the field's control (see ActionView).
 */
public class FieldItem implements Serializable {
	public String name;
	public String title;
	public int type;
	public String value;
	public boolean required;
	/** The message shown when a required field is left empty. */
	public String message;
	public int max;
	public String catalogId;
	public String sourceId;
	public ArrayList options;

	public FieldItem(JSONObject o) {
		this.name = o.optString("Name");
		this.title = o.optString("Title");
		this.type = o.optInt("Type");
		this.value = o.optString("Value");
		this.required = o.optBoolean("Required");
		this.message = o.optString("Message");
		// Max defaults to 99999 when it is absent, so a field without a limit is bounded only by
		// that number.
		this.max = o.optInt("Max", 99999);
		this.catalogId = o.optString("CatalogID");
		this.sourceId = o.optString("SourceID");
		// options is empty, never null, when Options is missing.
		this.options = FieldOption.list(o.optJSONArray("Options"));
	}

	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new FieldItem(array.optJSONObject(i)));
		return items;
	}
}
