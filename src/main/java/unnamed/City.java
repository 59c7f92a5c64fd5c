/*
 * A place node in the city hierarchy, linked to its parent by parentId. It is parsed from JSON,
 * Parcelable so it can travel in intents, and Serializable so CityListInfo can be. The fields are
 * written and read in the same order: id, name, parentId.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/** A province, city or district of the city list; a top level one has parent 0. */
public class City implements Parcelable, Serializable {
	public int id;
	public String name;
	public int parentId;

	public City(JSONObject o) {
		this.id = o.optInt("ID");
		this.name = o.optString("Name");
		this.parentId = o.optInt("ParentID");
	}

	private City(Parcel in) {
		this.id = in.readInt();
		this.name = in.readString();
		this.parentId = in.readInt();
	}

	@Override
	public String toString() {
		// Returns the name, so any list that shows items through toString shows the place's name.
		return this.name;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * This order must match the Parcel constructor, or fields will be read into the wrong place.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(this.id);
		out.writeString(this.name);
		out.writeInt(this.parentId);
	}

	public static final Parcelable.Creator<City> CREATOR = new CityCreator();

	/**
	 * Parcelable needs this creator to rebuild a City, or an array of them, from a parcel.
	 */
	static final class CityCreator implements Parcelable.Creator<City> {
		public City createFromParcel(Parcel in) {
			return new City(in);
		}

		public City[] newArray(int size) {
			return new City[size];
		}
	}
}
