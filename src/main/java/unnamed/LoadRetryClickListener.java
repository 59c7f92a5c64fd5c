/*
 * Retry button of the load error dialog. It logs, flags the activity as loading and starts the
 * activity's load runnable on a new thread, so content loading is tried again off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.main;

final class LoadRetryClickListener
  implements DialogInterface.OnClickListener
{
  private LoadErrorDialogRunnable owner;

  LoadRetryClickListener(LoadErrorDialogRunnable paramLoadErrorDialogRunnable)
  {
    this.owner = paramLoadErrorDialogRunnable;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ApiClient.logInfo("loadContent Start 4");
    main.setLoading(this.owner.activity, true);
    new Thread(main.getLoadRunnable(this.owner.activity)).start();
  }
}
