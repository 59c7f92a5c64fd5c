package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopPersonalCenterView;

final class PersonalCenterItemClickListenerB
  implements View.OnClickListener
{
  private PersonalCenterEntry item;
  private PersonalCenterAdapter outer;

  PersonalCenterItemClickListenerB(PersonalCenterAdapter adapter, PersonalCenterEntry item)
  {
    this.outer = adapter;
    this.item = item;
  }

  /**
   * Same behaviour as PersonalCenterItemClickListener: handle the entry's action, then flag the
   * center view for refresh.
   */
  public final void onClick(View paramView)
  {
    ActivityLauncher.launch(this.outer.activity, this.item.action, null);
    WeShopPersonalCenterView.setNeedRefresh(this.outer.centerView, true);
  }
}
