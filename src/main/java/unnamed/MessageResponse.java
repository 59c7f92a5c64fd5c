/*
 * Reads only the shared status fields of an answer through StatusInfo.of.
 */
package unnamed;

import org.json.JSONObject;

/** An answer that carries only its status and message. */
final class MessageResponse {
	StatusInfo result;

	MessageResponse(JSONObject o) {
		this.result = StatusInfo.of(o);
	}
}
