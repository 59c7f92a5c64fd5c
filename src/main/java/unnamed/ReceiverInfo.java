/*
 * Holds one receiver address as the server's JSON gives it. The JSON constructor copies each key,
 * and the no-argument constructor leaves zero ids, empty strings and false. It is Serializable so
 * that ReceiverRowClickListener can put it in an Intent extra.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A receiver address of the user: its region ids, street, receiver and phone numbers. */
public class ReceiverInfo implements Serializable {
	public int id;
	public int province;
	public int city;
	public int district;
	public String address = "";
	public String fullAddress = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String postCode = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	/**
	 * The opt getters give 0, false or an empty string for a missing key, so none of these reads
	 * throws on absent data.
	 */
	public ReceiverInfo(JSONObject o) {
		this.id = o.optInt("ID");
		this.province = o.optInt("Province");
		this.city = o.optInt("City");
		this.district = o.optInt("District");
		this.address = o.optString("Address");
		this.fullAddress = o.optString("FullAddress");
		this.receiverName = o.optString("ReceiverName");
		this.mobileNumber = o.optString("MobileNumber");
		this.postCode = o.optString("PostCode");
		this.areaCode = o.optString("AreaCode");
		this.phoneNumber = o.optString("PhoneNumber");
		this.phoneExt = o.optString("PhoneExt");
		this.isDefault = o.optBoolean("IsDefault");
	}
}
