package unnamed;

import android.view.View;

import cn.zhui.client666223.main;

final class FirstItemClickListener
  implements View.OnClickListener
{
  private LoadIconTask owner;

  FirstItemClickListener(LoadIconTask paramLoadIconTask)
  {
    this.owner = paramLoadIconTask;
  }

  /**
   * Launches the first item, then cancels the pending fade and hides the loading view; an empty
   * list does nothing.
   */
  public final void onClick(View paramView)
  {
    if (this.owner.items.size() > 0)
    {
      ActionItem localActionItem = (ActionItem)this.owner.items.get(0);
      ActionLauncher.launch(this.owner.activity, localActionItem, null);
      main.getHandler().removeCallbacks(main.getHideRunnable(this.owner.activity));
      main.getLoadingView(this.owner.activity).setVisibility(8);
    }
  }
}
