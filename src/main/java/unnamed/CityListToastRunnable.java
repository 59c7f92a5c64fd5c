/*
 * Shows the empty city list string on the UI thread, reaching the add-address view through a
 * two-step parent chain to the click listener that started the load.
 */
package unnamed;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopReceiverAddressAddView;

final class CityListToastRunnable
  implements Runnable
{
  private CityListEmptyRunnable parent;

  CityListToastRunnable(CityListEmptyRunnable paramCityListEmptyRunnable)
  {
    this.parent = paramCityListEmptyRunnable;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.parent.parent.clickListener.view, WeShopReceiverAddressAddView.getActivity(this.parent.parent.clickListener.view), this.parent.parent.clickListener.view.getResources().getString(R.string.city_list_empty));
  }
}
