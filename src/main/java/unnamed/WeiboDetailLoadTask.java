/*
 * Fetches the weibo detail page for the current tab and stores it on the view, using the comment
 * page for tab 1 and the repost page for tab 2. A failed status posts WeiboDetailResultRunnable
 * with that status and dismisses the progress dialog. Success posts WeiboDetailListUpdater, which
 * dismisses it after updating the list.
 */
package unnamed;

import cn.zhui.client666223.view.WeiboDetailPageView;

public final class WeiboDetailLoadTask
  implements Runnable
{
  final WeiboDetailPageView view;

  public WeiboDetailLoadTask(WeiboDetailPageView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try
    {
      switch (WeiboDetailPageView.getCurrentTab(this.view))
      {
      case 1:
        WeiboDetailPageView.setDetail(this.view, ApiClient.loadWeiboDetail(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getWeiboId(this.view), WeiboDetailPageView.getCommentPage(this.view), false));
        break;
      case 2:
        WeiboDetailPageView.setDetail(this.view, ApiClient.loadWeiboDetail(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getWeiboId(this.view), WeiboDetailPageView.getRepostPage(this.view), false));
        break;
      // For any other tab no fetch happens, so the status checked next belongs to whatever detail
      // the view already held.
      default:
        break;
      }
      if (!WeiboDetailPageView.getDetail(this.view).status.success)
      {
        WeiboDetailPageView.getHandler(this.view).post(new WeiboDetailResultRunnable(this, WeiboDetailPageView.getDetail(this.view).status));
        WeiboDetailPageView.getProgressDialog(this.view).dismiss();
      }
      else
      {
        WeiboDetailPageView.getHandler(this.view).post(new WeiboDetailListUpdater(this));
      }
    }
    catch (Exception e)
    {
      // An exception, including one from a null detail, is only printed and closes the dialog, and
      // no message is shown.
      e.printStackTrace();
      WeiboDetailPageView.getProgressDialog(this.view).dismiss();
    }
  }
}
