/*
 * Replaces a web view's download with a confirmation dialog on the current activity. The positive
 * button hands the URL to DownloadConfirmClickListener, and the negative one only closes the
 * dialog.
 */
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
    /**
     * The view passed in is neither kept nor used.
     */
    public InnerWebDownloadListener(InnerWebView paramInnerWebView) {
    }

    @Override
    public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong) {
        // The dialog is built on MyApplication.currentActivity rather than on any context of the
        // view, so it appears over whichever activity is current.
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.message)
                .setTitle(R.string.alert_title).setMessage(R.string.download_tip)
                .setPositiveButton(R.string.gotoUrl, new DownloadConfirmClickListener(this, paramString1))
                .setNegativeButton(R.string.cancelDownload, new CloseDialogClickListener(this)).show();
    }
}
