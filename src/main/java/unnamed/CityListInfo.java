/*
 * A flat list of every place, whose hierarchy is recovered through parentId by children. hasData
 * is true only when at least one city was parsed. A missing "Cities" array leaves the list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The city list: every province, city and district with its parent's id. */
public class CityListInfo implements Serializable {
	public StatusInfo status;
	public boolean hasData;
	public ArrayList cities = new ArrayList();

	public CityListInfo(JSONObject o) {
		this.status = StatusInfo.of(o);
		JSONArray list = o.optJSONArray("Cities");
		for (int i = 0; list != null && i < list.length(); i++)
			this.cities.add(new City(list.optJSONObject(i)));
		this.hasData = this.cities.size() > 0;
	}

	/** The places under the parent (0: the provinces). */
	public ArrayList children(int parentId) {
		// Scans the whole list on every call and keeps the server's order. An unknown parent id
		// gives an empty list.
		ArrayList result = new ArrayList();
		for (int i = 0; i < this.cities.size(); i++)
			if (((City) this.cities.get(i)).parentId == parentId)
				result.add(this.cities.get(i));
		return result;
	}
}
