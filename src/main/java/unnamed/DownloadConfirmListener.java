package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.view.ModulePageView;

/**
 * Asks before any WebView download. The positive button hands the URL to DownloadStartListener;
 * the negative one cancels.
 */
public final class DownloadConfirmListener implements DownloadListener {

	public DownloadConfirmListener(ModulePageView modulePageView) {

	}

	@Override
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.context).setIcon(2130837672).setTitle(2131165224)
				.setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmClickListener(this, url))
				.setNegativeButton(2131165222, new CloseDialogClickListener(this)).show();
	}
}
