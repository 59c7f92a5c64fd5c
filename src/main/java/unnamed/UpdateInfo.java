/*
 * Reads the update answer using the opt getters. A missing version, note or address reads as an
 * empty string, and a missing status reads as failed with an empty message.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to an update check: a success status with the newer version, or a failed
 * one whose message tells that there is none: {"StatusInfo", "VersionName", "UpdateNote", "DownloadUrl"}.
 */
public class UpdateInfo {
	public StatusInfo status;
	public String versionName;
	public String updateNote;
	public String downloadUrl;

	public UpdateInfo(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.versionName = o.optString("VersionName");
		this.updateNote = o.optString("UpdateNote");
		this.downloadUrl = o.optString("DownloadUrl");
	}
}
