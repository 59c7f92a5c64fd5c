package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client666223.R;

/** Offers the new version; download opens its address. */
final class UpdatePromptRunnable implements Runnable, DialogInterface.OnClickListener {
	private final UpdateCheckTask task;
	private final String message;
	private final String url;

	UpdatePromptRunnable(UpdateCheckTask task, String message, String url) {
		this.task = task;
		this.message = message;
		this.url = url;
	}

	public final void run() {
		new AlertDialog.Builder(task.owner.parent.activity).setIcon(R.drawable.notification_icon)
				.setTitle(R.string.notify_title).setMessage(message).setPositiveButton(R.string.notify_download, this)
				.setNegativeButton(R.string.notify_download_cancel, null).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		task.owner.parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
