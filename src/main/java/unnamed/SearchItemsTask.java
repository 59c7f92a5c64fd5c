/*
 * Fetches one page of shop items for a category, tag and keywords with a blocking HTTP request. It
 * touches the screen only by posting runnables to the view's handler. On success it appends the
 * page to the view's running item list, builds display items, records paging and posts
 * SearchResultsUpdater. A failed status posts SearchFailureHandler, and any exception posts
 * SearchErrorHandler.
 */
package unnamed;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsTask
  implements Runnable
{
  final WeShopShopHomeView view;
  private long categoryId;
  private String keywords;
  private String tag;

  public SearchItemsTask(WeShopShopHomeView view, long categoryId, String tag, String keywords)
  {
    this.view = view;
    this.categoryId = categoryId;
    this.tag = tag;
    this.keywords = keywords;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopShopHomeView.getActivity(this.view);
      String actionParam = WeShopShopHomeView.getActionItem(this.view).actionParam;
      int page = WeShopShopHomeView.getCurrentPage(this.view);
      // Example: category 5, tag "", keywords "a b", page 2 gives
      // ...&cid=5&tag=&keywords=a+b&CurrentPage=2&PageSize=20 plus the common params. Only
      // keywords is URL-encoded, and the page size is fixed at 20.
      String url = ApiConfig.getServerUrl(activity, "") + "/weshop/shop/WsSearchItems." + ApiConfig.pageExtension + "?" + actionParam + "&cid=" + this.categoryId + "&tag=" + this.tag + "&keywords=" + URLEncoder.encode(this.keywords) + "&CurrentPage=" + page + "&PageSize=" + 20 + ApiConfig.getCommonParams(activity);
      SearchItemsResult result = new SearchItemsResult(HttpClient.request(activity, url, 0, true, false));
      if (result.status.success)
      {
        WeShopShopHomeView.getAllItems(this.view).addAll(result.items);
        // On reload, the display list is rebuilt from every item loaded so far and the reload flag
        // is cleared. Otherwise it is built from this page's items only.
        if (WeShopShopHomeView.isReload(this.view))
        {
          WeShopShopHomeView.setItems(this.view, WeShopShopHomeView.buildItems(this.view, WeShopShopHomeView.getAllItems(this.view)));
          WeShopShopHomeView.setReload(this.view, false);
        }
        else
        {
          WeShopShopHomeView.setItems(this.view, WeShopShopHomeView.buildItems(this.view, result.items));
        }
        // The requested page came from the view's current page. It is now replaced by the page
        // number the server reports.
        WeShopShopHomeView.setCurrentPage(this.view, result.pageInfo.currentPage);
        WeShopShopHomeView.setPageCount(this.view, result.pageInfo.pageCount);
        // Example: currentPage 3 of pageCount 3 sets lastPage true, while 2 of 3 sets it false.
        if (WeShopShopHomeView.getCurrentPage(this.view) == WeShopShopHomeView.getPageCount(this.view))
          WeShopShopHomeView.getListView(this.view).lastPage = true;
        else
          WeShopShopHomeView.getListView(this.view).lastPage = false;
        WeShopShopHomeView.setReload(this.view, false);
        WeShopShopHomeView.getHandler(this.view).post(new SearchResultsUpdater(this));
      }
      else
      {
        WeShopShopHomeView.getHandler(this.view).post(new SearchFailureHandler(this, result));
      }
    }
    catch (Exception e)
    {
      // Any exception dismisses the progress dialog and shows the load failed message.
      WeShopShopHomeView.getHandler(this.view).post(new SearchErrorHandler(this));
      e.printStackTrace();
    }
  }
}
