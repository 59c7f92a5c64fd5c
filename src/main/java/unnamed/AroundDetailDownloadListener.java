/*
 * Asks the user to confirm each download the web view reports. Confirming hands the URL to
 * DownloadConfirmClickListener, and cancelling goes to CloseDialogClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopAroundDetailView;

//下载监听类
public final class AroundDetailDownloadListener implements DownloadListener {

	public AroundDetailDownloadListener(WeShopAroundDetailView view) {

	}

	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// The dialog is built on the application context from MyApplication. Only the URL is
		// passed on; user agent, disposition, MIME type and length are dropped.
		new AlertDialog.Builder(MyApplication.context).setIcon(R.drawable.ic_dialog_alert)
				.setTitle(R.string.alert_title).setMessage(R.string.download_tip)
				.setPositiveButton(R.string.confirm, new DownloadConfirmClickListener(this, url))
				.setNegativeButton(R.string.cancel, new CloseDialogClickListener(this)).show();

	}
}
