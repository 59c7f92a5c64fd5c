package unnamed;

import cn.zhui.client666223.view.WeShopReceiverAddressAddView;

final class CityListRetryRunnable
  implements Runnable
{
  final CityListLoadRunnable parent;

  CityListRetryRunnable(CityListLoadRunnable cityListLoadRunnable)
  {
    this.parent = cityListLoadRunnable;
  }

  /**
   * Posts a toast runnable to the same UI handler, so the message appears one handler pass later.
   */
  public final void run()
  {
    WeShopReceiverAddressAddView.getUiHandler(this.parent.clickListener.view).post(new CityListToastRunnable(this));
  }
}
