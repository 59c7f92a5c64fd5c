/*
 * Posted after a failed detail load; it passes the response to the page view's showResponse
 * together with the view's activity.
 */
package unnamed;

import cn.zhui.client666223.view.WeiboDetailPageView;

final class WeiboDetailResultRunnable
  implements Runnable
{
  private ActionResponse result;
  private WeiboDetailLoadTask parent;

  WeiboDetailResultRunnable(WeiboDetailLoadTask parent, ActionResponse result)
  {
    this.parent = parent;
    this.result = result;
  }

  public final void run()
  {
    this.parent.view.showResponse(WeiboDetailPageView.getActivity(this.parent.view), this.result);
  }
}
