/*
 * Stands in the web view's download path: instead of downloading, it shows a confirmation dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client666223.R;

/** Asks before a link of the HTML mode page that is a file is opened for download. */
final class HtmlDownloadListener implements DownloadListener {
	private final HtmlModeSetupTask owner;

	HtmlDownloadListener(HtmlModeSetupTask owner) {
		this.owner = owner;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		// Of the callback's arguments, only url reaches DownloadConfirmClickListener, which the
		// positive button runs. The user agent, disposition, MIME type and length are dropped.
		new AlertDialog.Builder(owner.owner.activity).setIcon(R.drawable.message).setTitle(R.string.alert_title)
				.setMessage(R.string.download_tip)
				.setPositiveButton(R.string.gotoUrl, new DownloadConfirmClickListener(this, url))
				.setNegativeButton(R.string.cancelDownload, new CloseDialogClickListener(this)).show();
	}
}
