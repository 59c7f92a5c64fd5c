/*
 * Reads an action's answer from JSON, copies the status fields up for direct access, and builds
 * the list of choices that a failure dialog offers.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client666223.R;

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
		// A nested StatusInfo object is used when present. Otherwise the top-level object itself
		// must carry the status keys.
		this.status = new StatusInfo(o.has("StatusInfo") ? o.optJSONObject("StatusInfo") : o);
		this.success = this.status.success;
		this.message = this.status.message;
		this.returnCode = this.status.returnCode;
		this.actions = ActionItem.list(o.optJSONArray("ActionItems"));
		this.noRetry = o.optBoolean("NoRetry");
	}

	/** What a failed answer offers: the titles of its actions, then a retry unless it allows none. */
	public CharSequence[] choices(Context context) {
		// One slot per action plus one for the retry. Two actions with noRetry false give three
		// entries, the third being the retry text. With noRetry true and no actions, the array is
		// empty.
		CharSequence[] entries = new CharSequence[this.actions.size() + (this.noRetry ? 0 : 1)];
		for (int i = 0; i < this.actions.size(); i++)
			entries[i] = ((ActionItem) this.actions.get(i)).title;
		if (!this.noRetry)
			entries[entries.length - 1] = context.getString(R.string.retry);
		return entries;
	}
}
