/*
 * Pairs the status with the options parsed from "Options". FieldOption.list decides what a missing
 * array becomes.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** The choices of a catalogue for the value picked in the field above: {"StatusInfo", "Options"}. */
public class CatalogResponse {
	public StatusInfo status;
	public ArrayList items;

	public CatalogResponse(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.items = FieldOption.list(o.optJSONArray("Options"));
	}
}
