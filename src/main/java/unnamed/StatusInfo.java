/*
 * Holds an answer's success flag, message and code; of pulls the nested "StatusInfo" object out of
 * a whole answer, so every result class reads its status the same way.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The outcome that every answer of the server carries: {"Success": true, "Message": "...",
 * "ReturnCode": 0}. A missing field reads as failed, with an empty message.
 */
public class StatusInfo implements Serializable {
	public boolean success;
	public String message;
	public int returnCode;

	public StatusInfo(JSONObject o) {
		this.success = o.optBoolean("Success");
		this.message = o.optString("Message");
		this.returnCode = o.optInt("ReturnCode");
	}

	/** The "StatusInfo" object of a whole answer. */
	static StatusInfo of(JSONObject answer) {
		JSONObject status = answer.optJSONObject("StatusInfo");
		// A missing status is read from an empty object, which gives false, "" and 0 instead of a
		// null pointer.
		return new StatusInfo(status == null ? new JSONObject() : status);
	}
}
