/*
 * Reads the web app answer: the status, then the home address and both toolbar flags from the
 * nested "PageInfo". An AdvertInfo is built only when "Advert" is an object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A web app's configuration as the server sends it: the address of its first page, its toolbar,
 * and its advert (none where the answer has no "Advert").
 */
public class WebAppConfig {
	public StatusInfo status;
	public String homeUrl;
	public boolean showToolbar;
	public boolean autoHideToolbar;
	public AdvertInfo advert;

	public WebAppConfig(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONObject page = o.optJSONObject("PageInfo");
		// A missing "PageInfo" is read as an empty object, so the address is empty and both flags
		// are false.
		if (page == null)
			page = new JSONObject();
		this.homeUrl = page.optString("HomeUrl");
		this.showToolbar = page.optBoolean("ShowToolbar");
		this.autoHideToolbar = page.optBoolean("AutoHideToolbar");
		JSONObject advert = o.optJSONObject("Advert");
		if (advert != null)
			this.advert = new AdvertInfo(advert);
	}
}
