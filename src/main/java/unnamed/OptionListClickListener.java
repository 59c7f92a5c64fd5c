/*
 * Opens the option list screen from the adapter's options cell. It passes isExtends as true and
 * the main state's hideAccount value as HideAccount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.OptionListActivity;
import cn.zhui.client666223.main;

final class OptionListClickListener
  implements View.OnClickListener
{
  private ItemAdapter adapter;

  OptionListClickListener(ItemAdapter paramItemAdapter)
  {
    this.adapter = paramItemAdapter;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, OptionListActivity.class);
    localIntent.putExtra("isExtends", true);
    // The activity state is read at click time, so it must exist when the cell is tapped.
    localIntent.putExtra("HideAccount", main.getState(this.adapter.activity).hideAccount);
    this.adapter.activity.startActivity(localIntent);
  }
}
