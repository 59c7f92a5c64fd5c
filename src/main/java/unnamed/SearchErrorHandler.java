package unnamed;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopShopHomeView;

/**
 * Exception path. It closes the progress dialog and shows the load failed message.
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
    WeShopShopHomeView.showError(this.task.view, WeShopShopHomeView.getActivity(this.task.view), WeShopShopHomeView.getActivity(this.task.view).getString(R.string.load_failed));
  }
}
