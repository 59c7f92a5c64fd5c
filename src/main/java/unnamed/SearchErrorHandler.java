package unnamed;

import cn.zhui.client666223.view.WeShopShopHomeView;

/**
 * Exception path. It only closes the progress dialog and shows no error.
 */
final class SearchErrorHandler
  implements Runnable
{
  private SearchItemsTask task;

  SearchErrorHandler(SearchItemsTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    WeShopShopHomeView.getProgressDialog(this.task.view).dismiss();
  }
}
