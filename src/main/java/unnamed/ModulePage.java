/*
 * Parses a module page with org.json opt methods, so missing fields give "" or an empty module
 * list. The status part goes through ActionResponse, and each "Modules" entry becomes an
 * ActionGroup in server order.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page: either its HTML, or its modules (titled groups of action items) on a background
 * colour or image: {"Html": "", "BackgroundColor": "#RRGGBB", "BackgroundImage": "", "Modules":
 * [{"Title": "...", "ActionItems": [...]}]}.
 */
public class ModulePage implements Serializable {
	public ActionResponse response;
	public String html;
	public int backgroundColor;
	public String backgroundImage;
	public ArrayList modules = new ArrayList();

	public ModulePage(JSONObject o) {
		this.response = new ActionResponse(o);
		this.html = o.optString("Html");
		String color = o.optString("BackgroundColor");
		// No colour gives 0, which Android treats as fully transparent. A string that
		// Color.parseColor cannot read throws IllegalArgumentException out of the constructor.
		this.backgroundColor = color.length() == 0 ? 0 : Color.parseColor(color);
		this.backgroundImage = o.optString("BackgroundImage");
		JSONArray array = o.optJSONArray("Modules");
		for (int i = 0; array != null && i < array.length(); i++)
			this.modules.add(new ActionGroup(array.optJSONObject(i)));
	}
}
