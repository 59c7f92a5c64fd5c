package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.InnerWebView;

/**
 * Asks for confirmation instead of downloading. Of the callback arguments, only the URL is kept,
 * for the positive button's listener.
 */
public final class InnerWebDownloadListener implements DownloadListener {
    public InnerWebDownloadListener(InnerWebView view) {
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.message)
                .setTitle(R.string.alert_title).setMessage(R.string.download_tip)
                .setPositiveButton(R.string.gotoUrl, new DownloadConfirmClickListener(this, url))
                .setNegativeButton(R.string.cancelDownload, new CloseDialogClickListener(this)).show();
    }
}
