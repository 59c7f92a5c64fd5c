package unnamed;

import org.json.JSONObject;

/** The server's newest version: {"VersionName", "UpdateNote", "DownloadUrl"} with its status. */
final class UpdateInfo {
	StatusInfo status;
	String versionName;
	String updateNote;
	String downloadUrl;

	UpdateInfo(JSONObject o) {
		this.status = StatusInfo.of(o);
		this.versionName = o.optString("VersionName");
		this.updateNote = o.optString("UpdateNote");
		this.downloadUrl = o.optString("DownloadUrl");
	}
}
