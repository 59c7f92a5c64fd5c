/*
 * Asks the update endpoint about a newer version and posts one of three runnables to the
 * activity's handler. On success it posts a prompt with the composed message and the download URL,
 * on an unsuccessful status a runnable with the parsed info, and on an exception an error runnable
 * carrying it.
 */
package unnamed;

import cn.zhui.client666223.OptionListActivity;
import cn.zhui.client666223.R;

final class UpdateCheckTask implements Runnable {
	final UpdateCheckClickListener owner;
	
	UpdateCheckTask(UpdateCheckClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
			OptionListActivity context = owner.parent.activity;
			String url = ApiConfig.getServerUrl(context, "") + "/utility/Update." + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(context);
			// Unlike the other requests here, this one passes true as the fifth argument.
			UpdateInfo updateInfo = new UpdateInfo(HttpClient.request(context, url, 0, true, true));
			if (updateInfo.status.success) {
				// The message joins four string resources with full-width colons and puts the
				// version name and the update note on their own lines.
				String message = owner.parent.activity.getString(R.string.main_dialog_message) + "："
						+ owner.parent.activity.getString(R.string.main_dialog_message2) + "\n"
						+ owner.parent.activity.getString(R.string.main_dialog_message3) + "：" + updateInfo.versionName + "\n"
						+ owner.parent.activity.getString(R.string.main_dialog_message4) + "：" + updateInfo.updateNote;
				String downloadUrl = updateInfo.downloadUrl;
                owner.parent.activity.handler.post(new UpdatePromptRunnable(this, message, downloadUrl));
			} else {
				owner.parent.activity.handler.post(new UpdateStatusRunnable(this, updateInfo));
			}
		} catch (Exception e) {
			owner.parent.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
