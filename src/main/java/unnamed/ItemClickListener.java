package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client666223.main;

public final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
  private main activity;

  public ItemClickListener(main activity)
  {
    this.activity = activity;
  }

  /**
   * Clicks from the grid view are ignored here; other lists index groups by position.
   */
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Out-of-range positions return early.
    if ((parent != main.getGridView(this.activity)) && (main.getState(this.activity).actionGroups.size() > position))
    {
      // Multi-item groups open their first item with the group attached; a one-item group opens
      // that item alone; empty groups do nothing.
      if (((ActionGroup)main.getState(this.activity).actionGroups.get(position)).items.size() > 1)
      {
        InnerItem innerItem = new InnerItem(true, (ActionGroup)main.getState(this.activity).actionGroups.get(position), null);
        ActionLauncher.launch(this.activity, (ActionItem)((ActionGroup)main.getState(this.activity).actionGroups.get(position)).items.get(0), innerItem);
      }
    }
    else
      return;
    if (((ActionGroup)main.getState(this.activity).actionGroups.get(position)).items.size() == 1)
    {
      ActionItem item = (ActionItem)((ActionGroup)main.getState(this.activity).actionGroups.get(position)).items.get(0);
      ActionLauncher.launch(this.activity, item, null);
    }
  }
}
