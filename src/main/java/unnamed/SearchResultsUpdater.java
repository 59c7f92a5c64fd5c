/*
 * Applies a successful search where the handler runs it. It dismisses the progress dialog. On the
 * first result it creates a ShopItemAdapter and attaches it to the list. Later results replace the
 * existing adapter's items and refresh it.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopShopHomeView;

final class SearchResultsUpdater
  implements Runnable
{
  private SearchItemsTask task;

  SearchResultsUpdater(SearchItemsTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    WeShopShopHomeView.getProgressDialog(this.task.view).dismiss();
    if (WeShopShopHomeView.getAdapter(this.task.view) == null)
    {
      WeShopShopHomeView.setAdapter(this.task.view, new ShopItemAdapter(this.task.view, WeShopShopHomeView.getActivity(this.task.view), WeShopShopHomeView.getItems(this.task.view)));
      WeShopShopHomeView.getListView(this.task.view).setAdapter(WeShopShopHomeView.getAdapter(this.task.view));
    }
    else
    {
      WeShopShopHomeView.getAdapter(this.task.view).setItems(WeShopShopHomeView.getItems(this.task.view));
      WeShopShopHomeView.getAdapter(this.task.view).notifyDataSetChanged();
      // The pending-search flag is cleared only on this path, when an adapter already existed.
      if (WeShopShopHomeView.isSearchPending(this.task.view))
        WeShopShopHomeView.setSearchPending(this.task.view, false);
    }
  }
}
