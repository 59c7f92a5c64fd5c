/*
 * Handles a choice in a list dialog built from an ActionResponse. An index below the action count
 * launches that action. The index right after the actions restarts the detail load on a new
 * thread, unless the response sets noRetry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client666223.view.WeiboDetailPageView;

public final class WeiboDetailItemClickListener
  implements DialogInterface.OnClickListener
{
  private ActionResponse response;
  private CharSequence[] items;
  private Context context;
  private WeiboDetailPageView view;

  public WeiboDetailItemClickListener(WeiboDetailPageView view, ActionResponse response, Context context, CharSequence[] items)
  {
    this.view = view;
    this.response = response;
    this.context = context;
    this.items = items;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Example: with 3 actions, a choice of 0 to 2 launches an action, 3 retries, and any higher
    // index does nothing.
    if (which < this.response.actions.size())
    {
      ActivityLauncher.launch(this.context, (ActionItem)this.response.actions.get(which), null);
      return;
    }
    // the entry right after the actions retries the load
    if ((which == this.response.actions.size()) && (!this.response.noRetry))
    {
      new Thread(WeiboDetailPageView.getLoadTask(this.view)).start();
      return;
    }
  }
}
