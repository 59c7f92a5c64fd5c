/*
 * Click handler whose mode is chosen by its constructor. Built with a detail page view, it opens
 * that page's first related item. Built with a LoadIconTask, it opens the first of the task's
 * items and then hides the main activity's loading view. Each constructor sets only one field, and
 * detailView is checked first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.main;
import cn.zhui.client666223.view.WeShopDetailPageView;

public final class FirstItemClickListener
  implements View.OnClickListener
{
  private LoadIconTask owner;
  private WeShopDetailPageView detailView;

  FirstItemClickListener(LoadIconTask paramLoadIconTask)
  {
    this.owner = paramLoadIconTask;
  }

  public FirstItemClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.detailView = paramWeShopDetailPageView;
  }

  public final void onClick(View paramView)
  {
    // On the goods detail page: launches related item 0's action. relatedItems must hold at least
    // one entry, or get(0) throws.
    if (this.detailView != null)
    {
      ActivityLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), ((RelatedItem) WeShopDetailPageView.getDetail(this.detailView).relatedItems.get(0)).actionItem, null);
      return;
    }
    // With an empty item list the click does nothing.
    if (this.owner.items.size() > 0)
    {
      ActionItem localActionItem = (ActionItem)this.owner.items.get(0);
      ActivityLauncher.launch(this.owner.activity, localActionItem, null);
      // Any pending post of the hide runnable on the shared handler is cancelled before the view
      // is hidden directly.
      main.getHandler().removeCallbacks(main.getHideRunnable(this.owner.activity));
      main.getLoadingView(this.owner.activity).setVisibility(View.GONE);
    }
  }
}
