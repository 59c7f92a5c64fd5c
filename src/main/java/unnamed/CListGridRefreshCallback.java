/*
 * RefreshCallback that ends the grid view's pull-to-refresh by calling finishRefresh on its list
 * with the view's refresh time.
 */
package unnamed;

import cn.zhui.client666223.view.CListGridImgTxtView;

public final class CListGridRefreshCallback
  implements RefreshCallback
{

  public CListGridRefreshCallback(CListGridImgTxtView view)
  {
    this.view = view;
  }

  @Override
  public final void onRefresh()
  {
    CListGridImgTxtView.getListView(view).finishRefresh(CListGridImgTxtView.getRefreshTime(view));
  }

  private CListGridImgTxtView view;
}
