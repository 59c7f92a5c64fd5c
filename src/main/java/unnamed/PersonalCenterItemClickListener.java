/*
 * On click, launches the action of the entry this listener was built for in the adapter's
 * activity, then sets the need-refresh flag of the adapter's center view to true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopPersonalCenterView;

final class PersonalCenterItemClickListener
  implements View.OnClickListener
{
  private PersonalCenterEntry item;
  private PersonalCenterAdapter adapter;

  PersonalCenterItemClickListener(PersonalCenterAdapter adapter, PersonalCenterEntry item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View paramView)
  {
    ActivityLauncher.launch(this.adapter.activity, this.item.action, null);
    WeShopPersonalCenterView.setNeedRefresh(this.adapter.centerView, true);
  }
}
