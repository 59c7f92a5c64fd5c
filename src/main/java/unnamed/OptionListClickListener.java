package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.OptionListActivity;
import cn.zhui.client666223.main;

final class OptionListClickListener
  implements View.OnClickListener
{
  private ItemAdapter adapter;

  OptionListClickListener(ItemAdapter adapter)
  {
    this.adapter = adapter;
  }

  /**
   * Opens the option list as an extension and passes whether the account entry should be hidden,
   * taken from the current state.
   */
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, OptionListActivity.class);
    intent.putExtra("isExtends", true);
    intent.putExtra("HideAccount", main.getState(this.adapter.activity).hideAccount);
    this.adapter.activity.startActivity(intent);
  }
}
