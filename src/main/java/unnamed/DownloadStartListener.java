package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client666223.main;

public final class DownloadStartListener
  implements DownloadListener
{
  final main activity;

  public DownloadStartListener(main itemsActivity)
  {
    this.activity = itemsActivity;
  }

  /**
   * Asks before downloading; only the URL is handed on, while user agent, disposition, mime type
   * and length are dropped.
   */
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmClickListener(this, paramString1)).setNegativeButton(2131165222, new CloseDialogClickListener(this)).show();
  }
}
