/*
 * Reads a comment post's answer: the status always, and the comment only when the answer carries a
 * Comment object; otherwise comment stays null.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to a posted comment: {"StatusInfo": ..., "Comment": {...}}, the comment as it now stands. */
public class CommentSubmitResult {
	public StatusInfo status;
	public ReplyItem comment;

	public CommentSubmitResult(JSONObject o) {
		this.status = StatusInfo.of(o);
		if (o.optJSONObject("Comment") != null)
			this.comment = new ReplyItem(o.optJSONObject("Comment"));
	}
}
