/*
 * Opens the action group tapped in any adapter view other than the activity's grid view. A group
 * with several items launches its first item along with an InnerItem describing the whole group. A
 * group with exactly one item launches that item alone. An empty group, a position past the group
 * list, or a tap in the grid view does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client666223.main;

public final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
  private main activity;

  public ItemClickListener(main paramItemsActivity)
  {
    this.activity = paramItemsActivity;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if ((paramAdapterView != main.getGridView(this.activity)) && (main.getState(this.activity).actionGroups.size() > paramInt))
    {
      if (((ActionGroup)main.getState(this.activity).actionGroups.get(paramInt)).items.size() > 1)
      {
        InnerItem localInnerItem = new InnerItem(true, (ActionGroup)main.getState(this.activity).actionGroups.get(paramInt), null);
        ActivityLauncher.launch(this.activity, (ActionItem)((ActionGroup)main.getState(this.activity).actionGroups.get(paramInt)).items.get(0), localInnerItem);
      }
    }
    else
      return;
    // Reached only when the first check passed. The two size tests exclude each other, so at most
    // one launch happens per tap.
    if (((ActionGroup)main.getState(this.activity).actionGroups.get(paramInt)).items.size() == 1)
    {
      ActionItem localActionItem = (ActionItem)((ActionGroup)main.getState(this.activity).actionGroups.get(paramInt)).items.get(0);
      ActivityLauncher.launch(this.activity, localActionItem, null);
    }
  }
}
