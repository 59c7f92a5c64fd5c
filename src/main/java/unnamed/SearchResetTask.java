/*
 * Wraps the view's resetSearch in a Runnable so it can be posted or scheduled, then runs against
 * the view given at construction.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopShopHomeView;

public final class SearchResetTask
  implements Runnable
{
  private WeShopShopHomeView view;

  public SearchResetTask(WeShopShopHomeView view)
  {
    this.view = view;
  }

  public final void run()
  {
    WeShopShopHomeView.resetSearch(this.view);
  }
}
