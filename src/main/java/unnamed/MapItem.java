/*
 * Copies every field with optString, so a missing key gives "". Latitude and longitude stay
 * strings, so a map must parse them and handle "" itself. Being Serializable, an instance can
 * travel as an Intent or Bundle extra.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A place on the map: its coordinates in degrees as text (empty where it has none), the title
 * that its marker shows, and what its card shows.
 */
public class MapItem implements Serializable {
	public String latitude;
	public String longitude;
	public String title;
	public String name;
	public String address;
	public String detail;
	public String phone;
	public String imagePath;

	public MapItem(JSONObject o) {
		this.latitude = o.optString("Latitude");
		this.longitude = o.optString("Longitude");
		this.title = o.optString("Title");
		this.name = o.optString("Name");
		this.address = o.optString("Address");
		this.detail = o.optString("Detail");
		this.phone = o.optString("Phone");
		this.imagePath = o.optString("ImagePath");
	}
}
