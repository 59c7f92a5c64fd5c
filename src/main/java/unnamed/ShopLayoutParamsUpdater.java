/*
 * Runnable that sets the given layout params on the shop home search field, so the resize can be
 * posted and applied later instead of at once.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client666223.view.WeShopShopHomeView;

public final class ShopLayoutParamsUpdater
  implements Runnable
{
  private RelativeLayout.LayoutParams params;
  private WeShopShopHomeView view;

  public ShopLayoutParamsUpdater(WeShopShopHomeView view, RelativeLayout.LayoutParams params)
  {
    this.view = view;
    this.params = params;
  }

  public final void run()
  {
    WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(this.params);
  }
}
