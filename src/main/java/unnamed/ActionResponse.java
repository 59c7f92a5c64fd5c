package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer to an action: its status, the items to offer next, and whether more can be asked
 * for. Built from a whole answer or from its "StatusInfo" object alone.
 */
public class ActionResponse implements Serializable {
	public StatusInfo status;
	public boolean success;
	public String message;
	public int returnCode;
	public ArrayList actions;
	public boolean noRetry;

	public ActionResponse(JSONObject o) {
		this.status = new StatusInfo(o.has("StatusInfo") ? o.optJSONObject("StatusInfo") : o);
		this.success = this.status.success;
		this.message = this.status.message;
		this.returnCode = this.status.returnCode;
		this.actions = ActionItem.list(o.optJSONArray("ActionItems"));
		this.noRetry = o.optBoolean("NoRetry");
	}
}
