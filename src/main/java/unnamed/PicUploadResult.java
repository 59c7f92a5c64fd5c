/*
 * Parses the status and builds one PicInfo per "Pics" element holding only its ID; path stays
 * empty and progress stays 0.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The answer to an uploaded picture: {"StatusInfo", "Pics": [{"ID"}]}. */
public class PicUploadResult {
	public StatusInfo status;
	public ArrayList pics = new ArrayList();

	public PicUploadResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONArray array = o.optJSONArray("Pics");
		for (int i = 0; array != null && i < array.length(); i++) {
			PicInfo pic = new PicInfo();
			pic.id = array.optJSONObject(i).optString("ID");
			this.pics.add(pic);
		}
	}
}
