/*
 * Parses a content page's JSON in its constructor and, on request, renders the body as HTML with
 * its images appended.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of content as the server sends it: its status, title, HTML body, images and the address
 * of the original page ("" where there is none).
 */
public class HtmlPage implements Serializable {
	public ActionResponse response;
	public String title;
	public String content;
	public ArrayList images = new ArrayList();
	public String orgUrl;

	public HtmlPage(JSONObject o) {
		this.response = new ActionResponse(o);
		this.title = o.optString("Title");
		this.content = o.optString("Content");
		this.orgUrl = o.optString("OrgUrl");
		JSONArray array = o.optJSONArray("Images");
		for (int i = 0; array != null && i < array.length(); i++)
			this.images.add(array.optString(i));
	}

	/** The HTML of the body, with the images below it where they are to be shown. */
	public String body(Context context, boolean showImages) {
		// Images follow the content in list order, each in its own full-width paragraph. With
		// showImages false, or with no images, the content comes back unchanged. Example: content
		// "<b>x</b>" with one image gives "<b>x</b><p><img width="100%" src="…"/></p>".
		StringBuilder html = new StringBuilder(this.content);
		for (int i = 0; showImages && i < this.images.size(); i++)
			html.append("<p><img width=\"100%\" src=\"")
					.append(ApiClient.getImageUrl(context, (String) this.images.get(i), 0, 0)).append("\"/></p>");
		return html.toString();
	}
}
