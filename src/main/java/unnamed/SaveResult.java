/*
 * Flattens a StatusInfo into its success flag and message. ReceiverAddressDefaultRunnable also
 * builds one from an empty object and then sets message.
 */
package unnamed;

import org.json.JSONObject;

/** The outcome of a receiver's update, its status's success and message. */
public class SaveResult {
	public boolean success;
	public String message;

	public SaveResult(JSONObject o) {
		StatusInfo status = StatusInfo.of(o);
		this.success = status.success;
		this.message = status.message;
	}
}
