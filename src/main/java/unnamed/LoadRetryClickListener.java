package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.main;

final class LoadRetryClickListener
  implements DialogInterface.OnClickListener
{
  private LoadErrorDialogRunnable owner;

  LoadRetryClickListener(LoadErrorDialogRunnable owner)
  {
    this.owner = owner;
  }

  /**
   * Sets the loading flag before starting the thread so other triggers see a load in progress.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    ApiClient.logInfo("loadContent Start 4");
    main.setLoading(this.owner.activity, true);
    new Thread(main.getLoadRunnable(this.owner.activity)).start();
  }
}
