/*
 * Intercepts WebView downloads with a confirmation dialog built on the application context.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.ModulePageView;

/**
 * Asks before any WebView download. The positive button hands the URL to DownloadConfirmClickListener;
 * the negative one cancels.
 */
public final class DownloadConfirmListener implements DownloadListener {

	/**
	 * The page view is accepted but not kept.
	 */
	public DownloadConfirmListener(ModulePageView modulePageView) {

	}

	@Override
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// Only the URL reaches the positive button's listener; the user agent, content
		// disposition, MIME type and length are dropped.
		new AlertDialog.Builder(MyApplication.context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(R.string.download_tip).setPositiveButton(R.string.gotoUrl, new DownloadConfirmClickListener(this, url))
				.setNegativeButton(R.string.cancelDownload, new CloseDialogClickListener(this)).show();
	}
}
