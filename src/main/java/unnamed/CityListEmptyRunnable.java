/*
 * A step in the receiver address page's city loading. It reaches the address view through the load
 * runnable's click listener and posts a toast runnable on that view's UI handler.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopReceiverAddressAddView;

final class CityListEmptyRunnable
  implements Runnable
{
  final CityListLoadRunnable parent;

  CityListEmptyRunnable(CityListLoadRunnable cityListLoadRunnable)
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
