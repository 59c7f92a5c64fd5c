/*
 * Handles a WebView download request by asking the user first. The alert either opens the download
 * URL, passing only the first argument on to DownloadConfirmClickListener, or cancels through
 * CloseDialogClickListener. The user agent, content disposition, MIME type and length are not
 * used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client666223.R;
import cn.zhui.client666223.main;

public final class DownloadStartListener
  implements DownloadListener
{
  final main activity;

  public DownloadStartListener(main itemsActivity)
  {
    this.activity = itemsActivity;
  }

  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title).setMessage(R.string.download_tip).setPositiveButton(R.string.gotoUrl, new DownloadConfirmClickListener(this, paramString1)).setNegativeButton(R.string.cancelDownload, new CloseDialogClickListener(this)).show();
  }
}
