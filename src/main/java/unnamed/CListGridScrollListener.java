/*
 * Pages a CListGridImgTxtView as it scrolls to the end, showing the progress dialog and starting
 * the view's load task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client666223.view.CListGridImgTxtView;

public final class CListGridScrollListener
  implements android.widget.AbsListView.OnScrollListener
{

  public CListGridScrollListener(CListGridImgTxtView view)
  {
    this.view = view;
  }

  public final void onScroll(AbsListView abslistview, int i, int j, int k)
  {
    // Here i is the first visible index, j the visible count and k the total; for example, i=20,
    // j=4, k=24 triggers a load once for that i.
    if(j< k && i + j == k && i != CListGridImgTxtView.getLastVisibleIndex(view))
    {   
    	if (CListGridImgTxtView.getCurrentPage(view) < CListGridImgTxtView.getPageCount(view) && !CListGridImgTxtView.isLoading(view))
        {
          // The index is recorded only when a load actually starts.
          CListGridImgTxtView.setLastVisibleIndex(view, i);
          CListGridImgTxtView.setRefresh(view, false);
          CListGridImgTxtView.nextPage(view);
          CListGridImgTxtView.getProgressDialog(view).show();
          (new Thread(CListGridImgTxtView.getLoadTask(view))).start();
        }
    }
  }

  public final void onScrollStateChanged(AbsListView abslistview, int i)
  {
  }

  private CListGridImgTxtView view;
}
