/*
 * Posted to the UI handler when a city list request reports failure, it shows the server's status
 * message through the add-address view's message helper, reaching that view through the parent
 * runnable's click listener.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopReceiverAddressAddView;

final class CityListErrorRunnable
  implements Runnable
{
  private CityListLoadRunnable parent;
  private CityListInfo result;

  CityListErrorRunnable(CityListLoadRunnable cityListLoadRunnable, CityListInfo paramCityListInfo)
  {
    this.parent = cityListLoadRunnable;
    this.result = paramCityListInfo;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.parent.clickListener.view, WeShopReceiverAddressAddView.getActivity(this.parent.clickListener.view), this.result.status.message);
  }
}
