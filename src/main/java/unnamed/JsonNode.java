/*
 * Wraps org.json's JSONObject so that nested objects come back as JsonNode too, never as null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object as the server sends it, with its child objects reached by name.
 */
public class JsonNode extends JSONObject {

	public JsonNode(String json) throws JSONException {
		super(json);
	}

	/** The child object of that name; an empty one where the field is missing. */
	public JsonNode getObject(String name) throws JSONException {
		JSONObject child = optJSONObject(name);
		// The child is printed and parsed again, so the result is a copy and changes to it do not
		// reach this node. A field that holds a non-object value also gives an empty node.
		return new JsonNode(child == null ? "{}" : child.toString());
	}
}
