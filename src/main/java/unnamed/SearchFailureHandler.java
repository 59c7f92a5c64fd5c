/*
 * Posted when a search response reports failure: it dismisses the progress dialog and shows the
 * status message the server sent.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopShopHomeView;

final class SearchFailureHandler
  implements Runnable
{
  private SearchItemsResult result;
  private SearchItemsTask task;

  SearchFailureHandler(SearchItemsTask task, SearchItemsResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    WeShopShopHomeView.getProgressDialog(this.task.view).dismiss();
    WeShopShopHomeView.showError(this.task.view, WeShopShopHomeView.getActivity(this.task.view), this.result.status.message);
    // The list's adapter is cleared only when no adapter was ever created, as after a failed first
    // search. A list that already shows results keeps them.
    if (WeShopShopHomeView.getAdapter(this.task.view) == null)
      WeShopShopHomeView.getListView(this.task.view).setAdapter(null);
  }
}
